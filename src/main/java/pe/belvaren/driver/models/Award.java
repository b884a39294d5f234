/*
 * Award record; points_needed is an int, while points, stock and points_assigned are Strings.
 */
package pe.belvaren.driver.models;

public class Award
{
    public String id_award;
    public int points_needed;

    public String id, points;
    public String name, description, image;
    public String stock;
    public String state;

    public String points_assigned;
}
