package pe.belvaren.driver.models;

/**
 * Redeemable award with its cost text.
 */
public class RedeemPoint {
    public String award; // Cuponera tiempa
    public String description; // Costo: 400 puntos
}
