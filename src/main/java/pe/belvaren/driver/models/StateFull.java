/*
 * Serializable record of an id, name, surname and color, all held as strings.
 */
package pe.belvaren.driver.models;

import java.io.Serializable;

public class StateFull implements Serializable {
    public String id;
    public String name;
    public String surname;
    public String color;
}
