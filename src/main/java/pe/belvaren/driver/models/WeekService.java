/*
 * Weekly service and points summary. Only qualified_points is numeric; the other values are
 * strings.
 */
package pe.belvaren.driver.models;

public class WeekService {
    public String points_validated_text;
    public String count_services;
    public int qualified_points;
    public String qualified_points_text;
    public String accumulated_points;
}
