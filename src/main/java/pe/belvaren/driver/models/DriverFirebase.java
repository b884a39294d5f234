/*
 * Holds one driver node from the realtime database. Its field names match the keys
 * RealtimeHelper.conectarFist writes, except carrera. It also defines constants for the connection
 * flag (1 and 0) and the ride-state codes 1 to 5.
 */
package pe.belvaren.driver.models;

public class DriverFirebase
{
    public static final int CONECTADO = 1;
    public static final int DESCONECTADO = 0;

    public int id;
    public String nombre;
    public String apellido;
    public String celular;

    public String civ;
    public String marca;
    public String modelo;
    public String color;
    public String placa;
    public String tipo_vehiculo;

    public int conectado;
    public int id_marca;

    public int id_type_vehicle;
    public int id_type_service;

    public int estado_conductor;

    // 1. Disponible
    // 2. Camino a recoger
    // 3. En el punto
    // 4. En servicio (Pasajero arriba)
    // 5. Finalizado
    public static final int STATE_DRIVER_FB_DISPONIBLE = 1;
    public static final int STATE_DRIVER_FB_CAMINO_PUNTO = 2;
    public static final int STATE_DRIVER_FB_EN_EL_PUNTO = 3;
    public static final int STATE_DRIVER_FB_EN_SERVICIO = 4;
    public static final int STATE_DRIVER_FB_FINALIZADO = 5;

    /**
     * Labels only the connection flag values 1 and 0, and any other code returns "???". Ride
     * states share this numeric space, so STATE_DRIVER_FB_DISPONIBLE (1) prints as "CONECTADO" and
     * states 2 to 5 print "???".
     */
    public String getEstadoText(final int estado)
    {
        switch (estado)
        {
            default: return "???";
            case CONECTADO: return "CONECTADO";
            case DESCONECTADO: return "DESCONECTADO";
        }
    }

    public float lat;
    public float lng;

    public String ts_name;
    /**
     * conectarFist writes STATE_DRIVER_FB_DISPONIBLE into this key, using the same code space as
     * estado_conductor.
     */
    public int estado_app_new;
}
