/*
 * A points range: the service count and the amount, each stored as a number and as display text.
 */
package pe.belvaren.driver.models;

public class RangeTaxiPoint {
    public int services; // 28 servicios
    public String services_text; // 28 servicios
    public double amount; // 30 +
    public String amount_text; // 30 +
}
