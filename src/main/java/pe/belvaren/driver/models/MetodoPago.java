package pe.belvaren.driver.models;

/**
 * Esto es para manejo de method_pay
 */
public class MetodoPago {

    /**
     * Same "5" as PAGO_CONDUCTOR_EFECTIVO_SOLES, kept as a string for comparison with id.
     */
    public final static String EFECTIVO = "5";
    public String cc_number;
    public String id;
    public String name;
    public String pic;
}
