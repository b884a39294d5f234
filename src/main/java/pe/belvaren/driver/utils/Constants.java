/*
 * Holds shared constants: lifecycle stage codes, Spanish status and error texts, the DNI and RUC
 * lengths (8 and 11), and a service type code.
 */
package pe.belvaren.driver.utils;

public class Constants {

    public static final int onResume = 1;
    public static final int onStop = 2;
    public static final int onDestroy = 3;
    public static final String CUBRIENDO_HOTEL = "Cubriendo hotel";
    public static final String ESPERANDO_UNA_RESERVA = "Esperando una reserva";
    public static final String SELECCIONE_TEXT = "Seleccione...";
    public static final int LENGTH_DNI = 8;
    public static final int LENGTH_RUC = 11;
    /**
     * Kept as a String, so compare it with equals against string codes.
     */
    public static final String TYPE_SERVICE_CONFORT = "2";
    public static final String ERROR = "Ocurrió un error";
    public static final String ERROR_500 = "Error interno";
}
