package pe.belvaren.driver.models;

/**
 * Points-reward message shown to the driver.
 */
public class PescaPuntos {
    public String title; // Éxito al elegir metodo de Pago
    public String amount_text; // + 50
}
