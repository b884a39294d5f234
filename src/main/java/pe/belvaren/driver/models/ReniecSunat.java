/*
 * Response carrying names, a full name, location fields, a document, its type and a verification
 * code.
 */
package pe.belvaren.driver.models;

public class ReniecSunat extends Rsp {
    public String nombre, apellido_materno, apellido_paterno, fullname, ubigeo, departamento, provincia, distrito, direccion;
    public int tipo;
    public String documento, codigo_verificacion;
}
