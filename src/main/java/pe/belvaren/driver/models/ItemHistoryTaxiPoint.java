/*
 * One history entry with id, name and amount, all held as strings.
 */
package pe.belvaren.driver.models;

public class ItemHistoryTaxiPoint {
    public String amount;
    public String id;
    public String name;
}
