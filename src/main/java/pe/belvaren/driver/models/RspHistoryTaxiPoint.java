/*
 * Response with a total amount string and two item lists, bonuses and redeemed awards.
 */
package pe.belvaren.driver.models;

import java.util.List;

public class RspHistoryTaxiPoint extends Rsp{
    public String total_amount;
    public List<ItemHistoryTaxiPoint> bonuses;
    public List<ItemHistoryTaxiPoint> awards_redeemed;
}
