/*
 * Startup response bundling an update flag and message, settings, driver, zones, a race id, a
 * vehicle and two lists of disconnection reasons.
 */
package pe.belvaren.driver.models;

import java.util.List;

public class First extends Rsp {
    public boolean update;
    public String update_message;
    public Settings settings;
    public User driver;
    public List<Zone> zones;
    public int id_carrera;
    public Vehiculo vehiculo;
    public List<Pair> reasons_disconnection_primary;
    public List<Pair> reasons_disconnection_secondary;
}
