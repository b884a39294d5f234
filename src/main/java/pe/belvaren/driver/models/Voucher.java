/*
 * Maps the two proof-type ids, 1 and 2, to their display labels "Factura" and "Boleta".
 */
package pe.belvaren.driver.models;

public class Voucher {
    public static final int FACTURA = 1;
    public static final int BOLETA = 2;
    public static final String FACTURA_TEXT = "Factura";
    public static final String BOLETA_TEXT = "Boleta";

    public static String getNameByIdProof(int idProof){
        switch (idProof){
            case FACTURA:
                return FACTURA_TEXT;
            case BOLETA:
                return BOLETA_TEXT;
            default:
                // Any other id, including 0 or a negative value, yields "?" instead of throwing.
                return "?";
        }
    }
}
