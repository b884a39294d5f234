/*
 * Customer record returned as an Rsp, with ruc, dni, company name, contact data and passenger. Two
 * fixed ids and matching labels mark the generic soles and dollars customers.
 */
package pe.belvaren.driver.models;

import java.io.Serializable;

public class Cliente extends Rsp implements Serializable
{
    public static final int CLIENTE_GENERICO_SOLES = 411;
    public static final int CLIENTE_GENERICO_DOLARES = 836;

    public static final String CLIENTE_GENERICO_SOLES_TEXT = "CLIENTE GENÉRICO SOLES";
    public static final String CLIENTE_GENERICO_DOLARES_TEXT = "CLIENTE GENÉRICO DOLARES";

    public int id;
    public String ruc, dni, razon_social;
    public String nombre, apellido, address;
    public String telefono, email;
    public String pasajero;

    /**
     * Joins nombre and apellido with one space; a null part appears as the text "null".
     */
    public String nombreCompleto()
    {
        return this.nombre + " " + this.apellido;
    }
}
