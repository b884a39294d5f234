/*
 * Configuration values, mostly public fields. The map provider is private and is read only through
 * isOSM.
 */
package pe.belvaren.driver.models;

public class Settings {
    public String email;
    public String telefono;
    public String moneda;
    public int tiempo_solicitud;
    public int tiempo_rastreo;
    public int tiempo_no_aparece;
    public boolean mostrar_origen_destino;
    private int map_provider;
    public String google_maps_api_key;
    public int max_time_driver_some_location;
    public double rango_busqueda_immediate;

    /**
     * True only when map_provider is exactly 1. Any other value, including the default 0, returns
     * false.
     */
    public boolean isOSM() {
        return map_provider == 1;
    }
}
