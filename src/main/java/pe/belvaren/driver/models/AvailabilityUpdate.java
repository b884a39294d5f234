/*
 * Plain holder for type, id, zone id, title and body.
 */
package pe.belvaren.driver.models;

public class AvailabilityUpdate
{
    public String type, id, id_zone;
    public String title, body;
}
