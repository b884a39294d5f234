/*
 * Earnings response: a race list plus total cost, on top of Rsp's status fields.
 */
package pe.belvaren.driver.models;

import java.util.List;

public class Earnings extends Rsp {
    public List<Race> carreras;
    public float costo_total;
}
