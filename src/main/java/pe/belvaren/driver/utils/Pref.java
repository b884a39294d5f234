/*
 * Keeps the driver app's local state in one private SharedPreferences file, reached through a
 * single Pref instance returned by ins. Typed getters and setters map each value to a fixed key.
 * Objects are stored as Gson JSON strings and coordinates as the raw bits of a double held in a
 * long. Everything goes through the helper methods at the end, which commit each write at once.
 * Unset keys read as "", 0 or false, so each object getter chooses between returning null, an
 * empty list or an empty object parsed from "{}", and each key must be read back with the type it
 * was written with.
 */
package pe.belvaren.driver.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.listener.PermissionRequest;

import java.util.ArrayList;
import java.util.List;

import pe.belvaren.driver.models.DriverGeolocalizacion;
import pe.belvaren.driver.models.First;
import pe.belvaren.driver.models.Message;
import pe.belvaren.driver.models.Point;
import pe.belvaren.driver.models.Settings;
import pe.belvaren.driver.models.User;
import pe.belvaren.driver.models.Vehiculo;
import pe.belvaren.driver.models.Zone;

public class Pref {

	private static final String PREF_NAME = "ACS_v2";
    public static final String KEY_LAT = "lat";
    public static final String KEY_LNG = "lng";

    public static final String KEY_LAT_GEOLOCALIZACION = "lat_geolocalizacion";
    public static final String KEY_LNG_GEOLOCALIZACION = "lng_geolocalizacion";

    public static final String KEY_FRB_TOKEN = "frb_token";


	/**
	 * The first context passed to ins decides which preferences the instance uses; the context
	 * arguments of later calls are ignored.
	 */
	private static Pref Instance;

	private Pref(Context context) {
		prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
		editor = prefs.edit();
	}

	private SharedPreferences prefs;
	/**
	 * One editor is shared by every helper setter, and each of them calls commit right after its
	 * put, so the value is written synchronously before the call returns.
	 */
	private SharedPreferences.Editor editor;

	public static Pref ins(Context context) {
		if (Instance == null) {
			Instance = new Pref(context);
		}
		return Instance;
	}

	/**
	 * setToken(null) removes the token key, because putString with null acts as remove, so
	 * getToken then returns ""; setUser(null) stores "", so getUser returns an empty User parsed
	 * from "{}" rather than null.
	 */
	public void logOut() {
		setToken(null);
		setUser(null);
	}

	// -------- token -------------
	public void setToken(String token) {
		setString("token", token);
	}

	public String getToken() {
		return getString("token");
	}


    public void setLastIDRace(String lastIDRace) {
        setString("lastIDRace", lastIDRace);
    }

    public String getLastIDRace() {
        return getString("lastIDRace");
    }

    /**
     * Stored under the key "setCantOldDocs"; it reads as 0 until first written.
     */
    public void setCantOldDocs(int current) {
        setInt("setCantOldDocs", current);
    }

    public int getCantOldDocs() {
        return getInt("setCantOldDocs");
    }

    /**
     * Writes through a fresh editor instead of the shared one; a null Boolean throws when it is
     * unboxed for putBoolean.
     */
    public void setConectado(Boolean conectado) {
        prefs.edit().putBoolean("conectado", conectado).commit();
    }

    public boolean getConectado(){
        return prefs.getBoolean("conectado", false);
    }

    public void setIsRaceEdit(Boolean isRaceEdit) {
        prefs.edit().putBoolean("IsdRaceEdit", isRaceEdit).commit();
    }

    public boolean getIsdRaceEdit(){
        return prefs.getBoolean("IsdRaceEdit", false);
    }

    public void setExistRaceImmediateEnProcess(Boolean ExistRaceImmediateEnProcess){
        setBoolean("existRaceImmediateEnProcess", ExistRaceImmediateEnProcess);
    }

    public boolean getExistRaceImmediateEnProcess(){
        return prefs.getBoolean("existRaceImmediateEnProcess", false);
    }

    public void setDriverTerminoRace(Boolean status){
        setBoolean("driverTerminoRace", status);
    }

    public boolean getDriverTerminoRace(){
        return prefs.getBoolean("driverTerminoRace", false);
    }

    public void setHasDriverServicioAero(Boolean status){
        setBoolean("hasDriverServicioAero", status);
    }

    public boolean getHasDriverServicioAero(){
        return getBoolean("hasDriverServicioAero");
    }


    public void setIdVehiculo(String vehiculoID) {
        setString("id_vehiculo", vehiculoID);
    }

    public String getIdVehiculo() {
        return getString("id_vehiculo");
    }


	// ---------- user -------------
	public void setUser(User user) {
		setString("me", user == null ? "" : new Gson().toJson(user));
	}

	public User getUser() {
		String jsonUser = getString("me");
		return new Gson().fromJson(jsonUser.isEmpty() ? "{}" : jsonUser, User.class);
	}

    // ------- Push FCM -------------
    public void setPushFCM(Message message) {
        setString("PushFCM", message == null ? "" : new Gson().toJson(message));
    }

    public Message getPushFCM() {
        String json = getString("PushFCM");
        return new Gson().fromJson(json.isEmpty() ? "{}" : json, Message.class);
    }

    // ------- Zone ----------------
    public void setZones(List<Zone> zones) {
        setString("zones", zones == null ? "" : new Gson().toJson(zones));
    }

    public List<Zone> getZones() {
        String json = getString("zones");
        // The TypeToken keeps the element type so Gson builds Zone objects instead of generic
        // maps; an empty stored value gives a new empty list.
        return json.isEmpty() ? new ArrayList<>() : new Gson().fromJson(json, new TypeToken<List<Zone>>() {}.getType());
    }

    // ------- Vehiculo ----------------
    public void setVehiculo(Vehiculo vehiculo) {
        // Null removes the key, unlike the other object setters that store "", so getVehiculo's
        // contains check then returns null.
        if(vehiculo == null) {
            editor.remove("vehiculo");
            editor.commit();
        }else{
            setString("vehiculo", new Gson().toJson(vehiculo));
        }
    }

    public Vehiculo getVehiculo() {
        if(prefs.contains("vehiculo")){
            return new Gson().fromJson(getString("vehiculo"), Vehiculo.class);
        }
        return null;
    }

    // ------- Configuraciones ---------
    public void setSettings(Settings settings) {
        setString("settings", settings == null ? "" : new Gson().toJson(settings));
    }

    public Settings getSettings() {
        // trim makes a blank value count as unset; both cases give null instead of an object.
        String s = getString("settings").trim();
        return s.isEmpty() ? null : new Gson().fromJson(s, Settings.class);
    }

    // ----------- coordenadas -------------
    public void setPoint(Point location) {
        // location must not be null; lat and lng are saved in two separate commits.
        setDouble(KEY_LAT, location.getLat());
        setDouble(KEY_LNG, location.getLng());
    }

    public Point getPoint() {
        // Unset coordinates read as 0L bits, which is 0.0, so a point never saved comes back as
        // (0, 0); the third argument is passed as null.
        return new Point(getDouble(KEY_LAT), getDouble(KEY_LNG), null);
    }

    // ----------- coordenadas de geolocalización-------------
    public void setPointGeolocalizacion(Point location) {
        setDouble(KEY_LAT_GEOLOCALIZACION, location.getLat());
        setDouble(KEY_LNG_GEOLOCALIZACION, location.getLng());
    }

    public Point getPointGeolocalizacion() {
        return new Point(getDouble(KEY_LAT_GEOLOCALIZACION), getDouble(KEY_LNG_GEOLOCALIZACION), null);
    }

    /**
     * Reads the same two keys as getPoint, so it returns the same coordinates.
     */
    public Point getPointOld() {
        return new Point(getDouble(KEY_LAT), getDouble(KEY_LNG), null);
    }
    
    // --------- Permisos (inicio para la app)---------
    public void setPermissions(MultiplePermissionsReport permissions) {
        setString("permissions", permissions == null ? "" : new Gson().toJson(permissions));
    }

    public MultiplePermissionsReport getPermissions() {
        String json = getString("permissions").trim();
        // A blank or unset value gives null; otherwise Gson rebuilds the report from the JSON that
        // setPermissions wrote.
        return json.isEmpty() ? null : new Gson().fromJson(json, MultiplePermissionsReport.class);
    }

    public void setPermissionsRequest(List<PermissionRequest> permissions) {
        setString("permissions_request", permissions == null ? "" : new Gson().toJson(permissions));
    }

    public List<PermissionRequest> getPermissionsRequest() {
        String json = getString("permissions_request").trim();
        // Only written when VSplash asked for the permissions; none asked reads as an empty list.
        return json.isEmpty() ? new ArrayList<>() : new Gson().fromJson(json, new TypeToken<List<PermissionRequest>>() {}.getType());
    }

    public void setDriverGeolocalizacion(DriverGeolocalizacion  driver) {
        setString("driverGeolocalizacion", driver == null ? "" : new Gson().toJson(driver));
    }

    public DriverGeolocalizacion  getDriverGeolocalizacion() {
        String json = getString("driverGeolocalizacion");
        // As in getUser and getVerify, an unset or cleared value is parsed from "{}", so callers
        // get an object with default fields, never null.
        return new Gson().fromJson(json.isEmpty() ? "{}" : json, DriverGeolocalizacion.class);
    }


    public void setVerify(First verify) {
        setString("verify", verify == null ? "" : new Gson().toJson(verify));
    }

    public First getVerify() {
        String json = getString("verify");
        return new Gson().fromJson(json.isEmpty() ? "{}" : json, First.class);
    }

	// ---------- Helpers --------------
	public String getString(String key) {
		// The "" default is what the object getters test with isEmpty to detect an unset key.
		return prefs.getString(key, "");
	}

	public int getInt(String key) {
		return prefs.getInt(key, 0);
	}

	public long getLong(String key) {
		return prefs.getLong(key, 0);
	}

	public boolean getBoolean(String key) {
		return prefs.getBoolean(key, false);
	}

	public void setString(String key, String value) {
		editor.putString(key, value);
		editor.commit();
	}

	public void setInt(String key, int value) {
		editor.putInt(key, value);
		editor.commit();
	}

	public void setLong(String key, long value) {
		editor.putLong(key, value);
		editor.commit();
	}

	public void setBoolean(String key, boolean value) {
		editor.putBoolean(key, value);
		editor.commit();
	}

	public void setDouble(String key, double value) {
		// SharedPreferences has no double type, so the double's exact 64 bits are kept in a long;
		// getDouble reverses this with longBitsToDouble, and only keys written here should be read
		// that way.
		setLong(key, Double.doubleToRawLongBits(value));
	}

	public double getDouble(String key) {
		return Double.longBitsToDouble(getLong(key));
	}
}
