/*
 * Zone response whose toString returns nombre, so it shows by name wherever toString is used.
 */
package pe.belvaren.driver.models;

public class Zone extends Rsp{
    public int id;
    public String nombre;
    public String idtarifario;

    @Override
    public String toString() {
        return nombre;
    }
}
