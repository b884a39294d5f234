/*
 * Fare response holding the price parts as floats, on top of Rsp's status fields.
 */
package pe.belvaren.driver.models;

public class Fare extends Rsp {
    public float precio_total;
    public float precio_base;
    public float precio_demanda;
    public float costo_total;
    public float precio_soles_equivalente_td;
    public float precio_promotion_pen;
}
