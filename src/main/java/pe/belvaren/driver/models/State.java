/*
 * Serializable state with a name and a color, plus three int constants valued 1 to 3.
 */
package pe.belvaren.driver.models;

import java.io.Serializable;

public class State implements Serializable {
    public static final int PRIMER_PLANO = 1;
    public static final int SEGUNDO_PLANO = 2;
    public static final int TERCER_PLANO = 3;
    public String name;
    public String color;
}
