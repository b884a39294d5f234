package pe.belvaren.driver.utils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Thin wrapper over a HashMap, mainly used to log request data as JSON.
 */
public class MapUtil {

    private Map<String, Object> hashMap;

    public MapUtil() {
        hashMap = new HashMap<>();
    }

    public void put(String key, Object value) {
        hashMap.put(key, value);
    }

    public Object get(String key) {
        return hashMap.get(key);
    }

    public void remove(String key) {
        hashMap.remove(key);
    }

    public void clear() {
        hashMap.clear();
    }

    // Método para obtener todos los valores como JSON String
    public String getAllValuesAsJsonString() {
        // Values that JSONObject cannot wrap may be turned into strings or dropped.
        JSONObject jsonObject = new JSONObject(hashMap);
        try {
            return jsonObject.toString(2);  // El parámetro 2 es para formatear con indentación
        } catch (JSONException e) {
            e.printStackTrace();
            // An empty string is returned when formatting fails, so the log lines still print.
            return "";
        }
    }

    // Método para imprimir todos los datos
    public void printGetAll() {
        Util.log(getAllValuesAsJsonString());
    }

    // Método para imprimir todos los datos con un identificador
    public void printGetAllDataSend(String nombreService) {
        Util.log("DATA SEND " + nombreService  + ": "+ getAllValuesAsJsonString());
    }
}
