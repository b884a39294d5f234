/*
 * Builds and updates the driver's location and availability record. getObjCustomV2 and
 * getObjCustomV3 create fresh records from the Point and Settings held by Pref, stamped with the
 * current date-time. The other static methods load the record stored through Pref, change some
 * fields and save it back, so a record must already be stored, because the loaded object is
 * dereferenced at once.
 */
package pe.belvaren.driver.models;

import android.content.Context;

import pe.belvaren.driver.utils.Pref;
import pe.belvaren.driver.utils.UDate;
import pe.belvaren.driver.utils.Util;

public class DriverGeolocalizacion {

    /**
     * These are the values kept in still_active_response: both factories start at NONE,
     * geolocalizacionNextNotitifaction sets YES, and geolocalizacionMarkedStillActive stores
     * whatever it is given.
     */
    public final static int MARKED_STILL_ACTIVE_NONE = -1,
            MARKED_STILL_ACTIVE_NOT = 0,
            MARKED_STILL_ACTIVE_YES = 1;

    /**
     * Of these, only MOTIVO_ESPERA__CUBRIENDO_HOTEL_TIME is read in this class, as a count of
     * minutes added to the current date-time.
     */
    public final static int MOTIVO_ESPERA__ESPERANDO_RESERVA_TIME = 30, MOTIVO_ESPERA__CUBRIENDO_HOTEL_TIME = 60,
    MOTIVO_ESPERA__ESPERANDO_RESERVA_TIME_TEST = 3, MOTIVO_ESPERA__CUBRIENDO_HOTEL_TIME_TEST = 6;

    public int id_driver, has_availability, is_sent_push, still_active_response;
    public String availability_date_from, availability_date_until, date_location, date_next_automatic_disconnection;
    public double lat, lng, speed;
    public int next_notification;


    /**
     * When isPrimera is false, has_availability is 0, both availability dates are empty strings
     * and avlTablet is never read, so it may be null. When true, its date_from and date_until are
     * copied. id_driver is left at 0.
     */
    public static DriverGeolocalizacion getObjCustomV2(Context context, Availability avlTablet, boolean isPrimera) {
        DriverGeolocalizacion dg = new DriverGeolocalizacion();

        Point point = Pref.ins(context).getPoint();
        Settings settings = Pref.ins(context).getSettings();

        dg.has_availability = isPrimera?1:0;

        double lat, lng;

        dg.availability_date_from = isPrimera?avlTablet.date_from:"";
        dg.availability_date_until = isPrimera?avlTablet.date_until:"";

        // Coordinates come from Util.round with 4 places, the same rounding
        // geolocalizacionNextNotitifaction applies.
        lat = point.getLat4Decimals();
        lng = point.getLng4Decimals();

        dg.lat = lat;
        dg.lng = lng;

        dg.date_location = UDate.getCurrentDateTime();

        dg.next_notification = settings.max_time_driver_some_location;
        dg.is_sent_push = 0;


        dg.still_active_response = DriverGeolocalizacion.MARKED_STILL_ACTIVE_NONE;

        // Set to now here; dateNextAutomaticDisconnection later moves it ahead.
        dg.date_next_automatic_disconnection =UDate.getCurrentDateTime();



        return dg;
    }

    /**
     * Same as getObjCustomV2, but has_availability stays 0 and both availability dates stay null
     * rather than empty.
     */
    public static DriverGeolocalizacion getObjCustomV3(Context context){
        DriverGeolocalizacion dg = new DriverGeolocalizacion();

        Point point = Pref.ins(context).getPoint();
        Settings settings = Pref.ins(context).getSettings();

        double lat = point.getLat4Decimals();
        double lng = point.getLng4Decimals();

        dg.lat = lat;
        dg.lng = lng;
        dg.date_location = UDate.getCurrentDateTime();
        dg.next_notification = settings.max_time_driver_some_location;
        dg.is_sent_push = 0;

        dg.still_active_response = DriverGeolocalizacion.MARKED_STILL_ACTIVE_NONE;

        dg.date_next_automatic_disconnection =UDate.getCurrentDateTime();

        return dg;
    }

    public static void geolocalizacionNextNotitifaction(Context context, User user, int nextNotification) {
        DriverGeolocalizacion dg = Pref.ins(context).getDriverGeolocalizacion();
        Point point = Pref.ins(context).getPoint();

        // Requires a non-null user; overwrites id_driver, position and timing, and marks the
        // driver still active.
        dg.id_driver = user.getId();
        dg.lat = Util.round(point.getLat(), 4);
        dg.lng = Util.round(point.getLng(), 4);
        dg.date_location = UDate.getCurrentDateTime();
        dg.next_notification = nextNotification;
        dg.is_sent_push = 0;
        dg.still_active_response = DriverGeolocalizacion.MARKED_STILL_ACTIVE_YES;

        Pref.ins(context).setDriverGeolocalizacion(dg);
    }

    public static void geolocalizacionYaSeEnvioPush(Context context) {
        DriverGeolocalizacion dg = Pref.ins(context).getDriverGeolocalizacion();
        dg.is_sent_push = 1;
        dg.date_location = UDate.getCurrentDateTime();
        // Once a push has gone out, next_notification is reset to the fixed value 2 and the
        // location time to now.
        dg.next_notification = 2;

        Pref.ins(context).setDriverGeolocalizacion(dg);
    }

    public static void geolocalizacionMarkedStillActive(Context context, int markedState) {
        DriverGeolocalizacion dg = Pref.ins(context).getDriverGeolocalizacion();
        dg.still_active_response = markedState;

        Pref.ins(context).setDriverGeolocalizacion(dg);
    }

    public static void dateNextAutomaticDisconnection(Context context) {
        DriverGeolocalizacion dg = Pref.ins(context).getDriverGeolocalizacion();
        // Sets the time to now plus 60 minutes, the value of MOTIVO_ESPERA__CUBRIENDO_HOTEL_TIME.
        dg.date_next_automatic_disconnection = UDate.addMinutesToCurrentDateTime(DriverGeolocalizacion.MOTIVO_ESPERA__CUBRIENDO_HOTEL_TIME);

        Pref.ins(context).setDriverGeolocalizacion(dg);
    }
}
