/*
 * Holds one action string constant that names a race-edited event.
 */
package pe.belvaren.driver;

public class Action {
    public static final String RACE_EDITED = "pe.belvaren.conductor.RACE_EDITED";
}
