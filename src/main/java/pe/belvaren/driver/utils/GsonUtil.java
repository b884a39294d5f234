package pe.belvaren.driver.utils;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * One shared Gson for turning models into JSON and back.
 */
public class GsonUtil {
  private static final Gson gson = new Gson();

  public static String toJson(Object obj) {
    return gson.toJson(obj);
  }

  public static <T> T fromJson(String json, Class<T> classOfT) {
    return gson.fromJson(json, classOfT);
  }

  /**
   * Logs the object as indented JSON under the given tag.
   */
  public static void toJsonPrint(Object obj, String tag) {
    Log.i(tag, new GsonBuilder().setPrettyPrinting().create().toJson(obj));
  }
}
