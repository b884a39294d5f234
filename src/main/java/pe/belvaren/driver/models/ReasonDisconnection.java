/*
 * Serializable disconnection report with all ids and the date-time held as strings.
 */
package pe.belvaren.driver.models;

import java.io.Serializable;

public class ReasonDisconnection implements Serializable {
    public String id_application_problem_reason, id_disconnection_reason, id_driver, id_vehicle, date_time;
}
