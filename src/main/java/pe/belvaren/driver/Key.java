/*
 * String keys under which values such as an id, user, point, message, time fields and alarm are
 * passed or stored.
 */
package pe.belvaren.driver;

public class Key {
    public static final String ID = "id";
    public static final String USER = "user";
    public static final String POINT = "point";

    public static final String MESSAGE = "message";
    public static final String DAY = "day";
    public static final String WEEK = "week";
    public static final String HOUR = "hour";

    public static final String ALARM = "alarm";
}
