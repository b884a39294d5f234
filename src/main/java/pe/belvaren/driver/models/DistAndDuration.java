/*
 * Rsp that wraps a single DirectionsApi result in item.
 */
package pe.belvaren.driver.models;

public class DistAndDuration extends Rsp {
    public DirectionsApi item;
}
