/*
 * Route response carrying a single polyline string on top of Rsp.
 */
package pe.belvaren.driver.models;

public class MapRoute extends Rsp {
    public String polyline;
}
