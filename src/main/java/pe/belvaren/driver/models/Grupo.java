/*
 * A named group of races sharing one origin stop, returned as an Rsp.
 */
package pe.belvaren.driver.models;

import java.util.List;

public class Grupo extends Rsp {
    public List<Race> carreras;
    public int id;
    public String nombre;
    public Parada origen;
}
