/*
 * Payment-type codes: the cash codes are ints, while PAGO_CONDUCTOR is a string code paired with
 * its display text.
 */
package pe.belvaren.driver.models;

public class FormaPago {

    public static final int PAGO_CONDUCTOR_EFECTIVO_SOLES = 5;

    public static final int PAGO_CONDUCTOR_EFECTIVO_DOLARES = 14;

    //pago al conductor
    public static final String  PAGO_CONDUCTOR = "6", PAGO_CONDUCTOR_TEXT = "Pago al conductor";

}
