/*
 * Writes a driver's live state into Firebase Realtime Database. Every static method takes the
 * parent DatabaseReference from the caller and writes under the child keyed by the user's id, so
 * the same methods work on whichever collection the caller passes. Most writes use updateChildren,
 * which merges only the listed keys and leaves the node's other keys in place. The rest delete a
 * single key or the whole node with removeValue.
 */
package pe.belvaren.driver.helpers;

import android.util.Log;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.HashMap;
import java.util.Map;

import pe.belvaren.driver.models.DriverFirebase;
import pe.belvaren.driver.models.Point;
import pe.belvaren.driver.models.User;
import pe.belvaren.driver.models.Vehiculo;
import pe.belvaren.driver.utils.Pref;
import pe.belvaren.driver.utils.UDate;
import pe.belvaren.driver.utils.Util;

public class RealtimeHelper
{
    /**
     * Root-level node names; the constructor builds its reference from COLLECTION_DRIVERS.
     */
    public static final String COLLECTION_GEOLOCALIZACION_TRACKING_DRIVERS = "tracking_drivers";
    public static final String COLLECTION_DRIVERS = "conductores";

    private static RealtimeHelper instance;
    private static DatabaseReference ref;

    /**
     * Lazily creates the instance on the first call; later calls return that same object without
     * running the constructor again.
     */
    public static RealtimeHelper ins()
    {
        if (instance == null)
            instance = new RealtimeHelper();

        return instance;
    }

    /**
     * The constructor is public, so each new instance, not only the one from ins(), reassigns the
     * shared static ref to the conductores node under the database root.
     */
    public RealtimeHelper()
    {
        ref = FirebaseDatabase.getInstance().getReference().child(COLLECTION_DRIVERS);
    }

    /**
     * updateChildren creates the driver node if it is missing and otherwise replaces only
     * estado_app_new, which gives the insert-or-update behaviour.
     */
    static public void insertOrUpdateStateApp(int id_user, DatabaseReference ref, int estado_app)
    {
        Map<String, Object> map = new HashMap<>();

        map.put("estado_app_new", estado_app);

        ref.child(String.valueOf(id_user)).updateChildren(map);
    }

    static public void deleteLatLng(DatabaseReference ref, User u)
    {
        // child accepts a slash path, so each call deletes one coordinate key and keeps the rest
        // of the driver node.
        ref.child(u.getId() + "/lat").removeValue();
        ref.child(u.getId() + "/lng").removeValue();
    }

    static public void desconectar(DatabaseReference ref, User u)
    {
        // Deletes the driver's entire node, every key at once.
        ref.child(String.valueOf(u.getId())).removeValue();
    }

    static public void desconectarGeolocalizacion(DatabaseReference ref, User u)
    {
        // Same removal as desconectar; the collection that loses the node depends only on the ref
        // passed in.
        ref.child(String.valueOf(u.getId())).removeValue();
    }

    static public void removeStateApp(DatabaseReference ref, User u)
    {
        ref.child(u.getId() + "/estado_app_new").removeValue();
    }

    /**
     * Changes only estado_conductor; any carrera or id_system already stored stays as it was.
     */
    static public void changeEstadoDriver(
            DatabaseReference ref,
            User u,
            int estado)
    {
        Map<String, Object> map = new HashMap<>();

        map.put("estado_conductor", estado);

        ref.child(String.valueOf(u.getId())).updateChildren(map);
    }

    static public void changeEstadoDriver(
            DatabaseReference ref,
            User u,
            int estado,
            String id_system,
            Map<String, Object> carrera)
    {
        // State, ride data and system id go in one updateChildren call, which Firebase applies
        // atomically; a null carrera deletes that key.
        Map<String, Object> map = new HashMap<>();

        map.put("estado_conductor", estado);
        map.put("carrera", carrera);
        map.put("id_system", id_system);

        ref.child(String.valueOf(u.getId())).updateChildren(map);
    }

    static public void conectarFist(DatabaseReference ref, User u, Vehiculo vehiculo, Pref pref)
    {
        // Publishes the full record: identity from User, vehicle data from Vehiculo, the last
        // stored position from Pref, and both estado_conductor and estado_app_new set to
        // STATE_DRIVER_FB_DISPONIBLE (1).
        Map<String, Object> map = new HashMap<>();

        // Datos del conductor
        map.put("id", u.getId());
        map.put("nombre", u.getNombre());
        map.put("apellido", u.getApellido());
        map.put("celular", u.getCelular());

        // Datos del vehiculo
        map.put("civ", vehiculo.civ);
        map.put("marca", vehiculo.marca);
        map.put("modelo", vehiculo.modelo);
        map.put("color", vehiculo.color);
        map.put("placa", vehiculo.placa);
        map.put("tipo_vehiculo", vehiculo.tv_name);

        map.put("conectado", DriverFirebase.CONECTADO);
        map.put("estado_conductor", DriverFirebase.STATE_DRIVER_FB_DISPONIBLE);

        map.put("id_marca", vehiculo.id_marca);
        map.put("id_type_vehicle", vehiculo.id_type_vehicle);
        map.put("id_type_service", vehiculo.id_type_service);
        map.put("ts_name", vehiculo.ts_name);

        Point point = pref.getPoint();

        map.put("lat", point.getLat());
        map.put("lng", point.getLng());

        map.put("estado_app_new", DriverFirebase.STATE_DRIVER_FB_DISPONIBLE);
        // A null value makes updateChildren delete any carrera left over from an earlier session.
        map.put("carrera", null);

        Log.i("SKOY::", "LOCATION CONECTAR: " + point.getLat() + " " + point.getLng());

        ref.child(String.valueOf(u.getId())).updateChildren(map);
    }

    static public void geolocalizacion(DatabaseReference ref, User u, Pref pref)
    {
        Map<String, Object> map = new HashMap<>();

        Point point = pref.getPoint();

        // The geolocation record keys the user as drive_id, while tracking writes it as id.
        map.put("drive_id", u.getId());

        // Coordinates are passed through Util.round with 4 here, while tracking stores the values
        // exactly as Point returns them.
        map.put("lat", Util.round(point.getLat(), 4));
        map.put("lng", Util.round(point.getLng(), 4));
        map.put("date_location", UDate.getCurrentDateTime());
        // Each call resets next_notification to 10 and is_sent_push to 0.
        // geolocalizacionYaSeEnvioPush later sets them to 2 and 1.
        // geolocalizacionNextNotitifaction sets a caller-chosen value and puts is_sent_push back
        // to 0.
        map.put("next_notification", 10);

        map.put("is_sent_push", 0);

        ref.child(String.valueOf(u.getId())).updateChildren(map);
    }

    /**
     * Marks the push as sent and refreshes date_location; lat and lng are left untouched.
     */
    static public void geolocalizacionYaSeEnvioPush(DatabaseReference ref, User u)
    {
        Map<String, Object> map = new HashMap<>();

        map.put("is_sent_push", 1);
        map.put("date_location", UDate.getCurrentDateTime());
        map.put("next_notification", 2);

        ref.child(String.valueOf(u.getId())).updateChildren(map);
    }

    /**
     * Keeps the stored position and only reschedules: next_notification comes from the caller and
     * is_sent_push returns to 0.
     */
    static public void geolocalizacionNextNotitifaction(DatabaseReference ref, User u, int nextNotification)
    {
        Map<String, Object> map = new HashMap<>();

        map.put("next_notification", nextNotification);

        map.put("is_sent_push", 0);
        map.put("date_location", UDate.getCurrentDateTime());

        ref.child(String.valueOf(u.getId())).updateChildren(map);
    }

    /**
     * Returns the driver to STATE_DRIVER_FB_DISPONIBLE and deletes carrera through the null value;
     * id_system and estado_app_new are not touched.
     */
    static public void resetEstadoDriver(DatabaseReference ref, User u)
    {
        Map<String, Object> map = new HashMap<>();

        map.put("estado_conductor", DriverFirebase.STATE_DRIVER_FB_DISPONIBLE);
        map.put("carrera", null);

        ref.child(String.valueOf(u.getId())).updateChildren(map);
    }

    static public void tracking(
            DatabaseReference ref,
            User u,
            Point point)
    {
        Map<String, Object> map = new HashMap<>();

        // Stores heading and speed along with lat and lng, none of them rounded.
        map.put("id", u.getId());

        map.put("direccion", point.getDirection());
        map.put("speed", point.getSpeed());

        map.put("lat", point.getLat());
        map.put("lng", point.getLng());

        ref.child(String.valueOf(u.getId())).updateChildren(map);
    }

    static public void trackingGeolocalizacion(DatabaseReference ref, User u, Point point)
    {
        Map<String, Object> map = new HashMap<>();

        // Refreshes position without the notification keys, so is_sent_push and next_notification
        // keep their current values.
        map.put("lat", Util.round(point.getLat(), 4));
        map.put("lng", Util.round(point.getLng(), 4));
        map.put("speed", point.getSpeed());
        map.put("date_location", UDate.getCurrentDateTime());

        ref.child(String.valueOf(u.getId())).updateChildren(map);
    }

    static public void trackingGeolocalizacionForce(
            DatabaseReference ref,
            User u,
            Point point)
    {
        Map<String, Object> map = new HashMap<>();

        // Writes only a time key; position, speed and date_location stay as they were.
        map.put("time", UDate.getCurrentDateTime());

        ref.child(String.valueOf(u.getId())).updateChildren(map);
    }
}
