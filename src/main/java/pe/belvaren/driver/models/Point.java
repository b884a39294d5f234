/*
 * A serializable map coordinate with optional address, name, zone, bearing and speed, plus
 * conversions to GeoPoint and LatLng and from an Android Location. The helpers that round to 4
 * places return new values and leave the stored lat and lng untouched.
 */
package pe.belvaren.driver.models;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.osmdroid.util.GeoPoint;

import pe.belvaren.driver.utils.Util;

public class Point implements Serializable {
    /**
     * This class's own methods never read it; Parada.fromPoint fills it.
     */
    public String direccion;
    private double lat, lng;
    private String address, name, zone;
    private float direction, speed;

    /**
     * Leaves address and name null, whereas the two-argument constructor sets address to an empty
     * string.
     */
    public Point(){
    }
    public Point(double lat, double lng, String address) {
        this.lat = lat;
        this.lng = lng;
        this.address = address;
    }
    public Point(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
        this.address = "";
    }
    /**
     * Returns a new instance on each call, so callers may change it freely.
     */
    public static Point getPointAirportDefault(){
        return new Point(-12.0240527, -77.112036, "Aeropuerto Internacional Jorge Chávez (LIM), Avenida Elmer Faucett, Callao, Peru");
    }

    public String getName() {
        return name;
    }

    public static Point getPointHouse(){
        return new Point(-12.0840203,-76.9823904, "Av Marginal Pje 2, Ate");
    }

    public float getDirection() {
        return direction;
    }

    public void setDirection(float direction) {
        this.direction = direction;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getLat() {
        return lat;
    }

    public double getLat4Decimals(){
        return Util.round(this.lat, 4);
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public double getLng4Decimals(){
        return Util.round(this.lng, 4);
    }


    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getAddress() {
        return address;
    }

    public String getZone() {
        return zone;
    }

    public void setZone(String zone) {
        this.zone = zone;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * True when name is non-null and non-empty; address does not count.
     */
    public boolean isPlace(){
        return getName() != null && !getName().isEmpty();
    }

    public GeoPoint getGeoPoint(){
        return new GeoPoint(getLat(), getLng());

    }

    public LatLng getLatLng(){
        return new LatLng(getLat(), getLng());
    }

    /**
     * Keeps the input order; a null list or a null element throws NullPointerException.
     */
    public static List<LatLng> toLatLngs(List<Point> points){
        List<LatLng> datos = new ArrayList<>();
        for(Point pt: points){
            datos.add(pt.getLatLng());
        }
        return datos;
    }
    /**
     * Copies latitude, longitude, bearing and speed; address, name and zone stay null.
     */
    public static Point fromLocation(Location location){
        Point pt = new Point();

        pt.setLat(location.getLatitude());
        pt.setLng(location.getLongitude());

        pt.setDirection(location.getBearing());
        pt.setSpeed(location.getSpeed());

        return pt;
    }

    /**
     * Nulls become empty strings, so address A with a null name gives "A ", and two nulls give a
     * single space.
     */
    public String getAddressMoreName(){
        String name = this.name == null?"":this.name;
        String address = this.address == null?"":this.address;

        return address + " " + name;
    }

    /**
     * Rounded copy that keeps only the coordinates: address is empty, name is null, and direction
     * and speed are 0.
     */
    public Point pointFormat(){
        return new Point(Util.round(lat, 4), Util.round(lng, 4));
    }
}
