/*
 * Category with a title, current and maximum service counts, and RangeTaxiPoint ranges.
 */
package pe.belvaren.driver.models;

import java.util.List;

public class CategoryTaxiPoint
{
    public String title;
    public int count_services_current;
    public String count_services_current_text;
    public int count_services_max;

    public List<RangeTaxiPoint> ranges;
}
