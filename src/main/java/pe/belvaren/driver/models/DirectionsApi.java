/*
 * Serializable route summary: addresses, numeric distance and duration, and their display texts.
 */
package pe.belvaren.driver.models;

import java.io.Serializable;

public class DirectionsApi implements Serializable
{
    public String org_address, dst_address;
    public double distance;
    public String distance_text;
    public double duration;
    public String duration_text;
}
