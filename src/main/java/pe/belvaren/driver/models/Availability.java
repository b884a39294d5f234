/*
 * Serializable availability entry: vehicle, driver and fleet ids, zone, from and until dates,
 * today, tomorrow, status, attended, creation and modification timestamps and user ids, all as
 * Strings, plus civ and plate.
 */
package pe.belvaren.driver.models;

import java.io.Serializable;

public class Availability implements Serializable
{
    public String id, 
            id_vehicle, 
            id_driver,
            id_fleet,
            availability_zone,
            date_from,
            date_until,
            
            today,
            tomorrow,

            status,
            attended,
            
            timestamp_created,
            timestamp_modified,
            
            id_users_created,
            id_users_modified;
    
    public String civ;
    public String plate;
}
