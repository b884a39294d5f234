/*
 * Static helpers grouped by region, used without an instance. getUrlContent does a blocking HTTP
 * exchange, so it must run off the main thread; it takes a query built from paramEncode pieces and
 * drops their leading "&". The dialog and toast methods hand on to AlertLegacy or ToastManager.
 * lockOn and lockOff share the one static wake lock, so a second lockOn releases the first before
 * taking a new one.
 */
package pe.belvaren.driver.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Build;
import android.os.PowerManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import pe.belvaren.conductor.BuildConfig;
import pe.belvaren.driver.listeners.LBoolean;
import pe.belvaren.driver.models.Point;

/**
 * Static helpers: the HTTP exchange behind Http, logging, dialogs and toasts (handed on to
 * AlertLegacy, Alert and ToastManager), device state and formatting.
 */
public class Util {
  public static final String TAG = "SKOY";

  /**
   * Lat/lng corners of the airport grounds (Jorge Chávez, Callao), an approximation of the grounds
   * around Point.getPointAirportDefault.
   */
  private static final double[][] POLIGONO_AEROPUERTO = {
      {-11.9980, -77.1280}, {-12.0040, -77.0970}, {-12.0500, -77.1010}, {-12.0460, -77.1400}
  };

  /**
   * The current screen wake lock, or null when none is held.
   */
  private static PowerManager.WakeLock wakeLock;

  //region Http
  /**
   * GET sends params as the query string, POST as a form body. Throws on a non-2xx answer.
   */
  public static String getUrlContent(boolean post, String url, String params, Map<String, Object> headers) throws IOException {
    // A null params becomes empty, and one leading "&" is dropped, e.g. "&a=1&b=2" becomes
    // "a=1&b=2".
    String query = params == null ? "" : params.startsWith("&") ? params.substring(1) : params;
    if (!post && !query.isEmpty()) {
      // Appends with "&" when the url already has a query, else with "?".
      url += (url.contains("?") ? "&" : "?") + query;
    }
    HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
    try {
      con.setRequestMethod(post ? "POST" : "GET");
      if (headers != null) {
        for (Map.Entry<String, Object> h : headers.entrySet()) {
          // Header values are turned into text with String.valueOf, so a null value is sent as
          // "null".
          con.setRequestProperty(h.getKey(), String.valueOf(h.getValue()));
        }
      }
      // The body must be written before getResponseCode, which sends the request.
      if (post) {
        con.setDoOutput(true);
        con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        OutputStream os = con.getOutputStream();
        os.write(query.getBytes("UTF-8"));
        os.close();
      }
      int code = con.getResponseCode();
      // Any code outside 200 to 299 becomes an IOException whose message is "HTTP " and the code;
      // the error body is not read.
      if (code < 200 || code > 299) {
        throw new IOException("HTTP " + code);
      }
      InputStream in = con.getInputStream();
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      byte[] buf = new byte[8192];
      // Copies the stream in 8 KB chunks until read returns -1.
      for (int n; (n = in.read(buf)) != -1; ) out.write(buf, 0, n);
      in.close();
      // The body is decoded as UTF-8 whatever charset the server declares.
      return out.toString("UTF-8");
    } finally {
      // Runs on success and on every throw, so the connection is released either way.
      con.disconnect();
    }
  }

  /**
   * One "&key=value" piece of a query string; a null value is sent empty.
   */
  public static String paramEncode(String key, Object value) {
    try {
      // Key and value are form-encoded as UTF-8, e.g. key "q" and value "a b" give "&q=a+b".
      return "&" + URLEncoder.encode(key, "UTF-8") + "=" + URLEncoder.encode(value == null ? "" : String.valueOf(value), "UTF-8");
    } catch (IOException e) {
      // The charset name is fixed, so the encoding error the API declares is rethrown unchecked
      // instead of being passed to callers.
      throw new IllegalStateException(e);
    }
  }
  //endregion

  //region Log
  public static void log(String msg) {
    ULog.i(TAG, msg);
  }

  public static void logDynamic(String label, Object obj) {
    // The object follows the label as compact JSON from GsonUtil.
    log(label + converterObjJSON(obj));
  }

  public static String converterObjJSON(Object obj) {
    return GsonUtil.toJson(obj);
  }
  //endregion

  //region Dialogs
  public static void alert(Context c, String msg) {
    alert(c, msg, null);
  }

  /**
   * Resolves the string resource first, then shows it like a text message.
   */
  public static void alert(Context c, int msg) {
    alert(c, c.getString(msg));
  }

  public static void alert(Context c, String msg, LBoolean callback) {
    // No title and no negative button; the callback may be null, as the two-argument form passes.
    AlertLegacy.alert(c, null, msg, false, callback, 0);
  }

  public static void alert(Context c, String title, String msg, boolean negative, LBoolean callback) {
    AlertLegacy.alert(c, title, msg, negative, callback);
  }

  public static void confirm(Context c, String msg, LBoolean callback) {
    AlertLegacy.confirm(c, msg, callback);
  }

  public static void toast(Context c, String msg) {
    ToastManager.show(c, msg);
  }
  //endregion

  //region Device state
  public static boolean isConnected(Context c) {
    ConnectivityManager cm = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo info = cm.getActiveNetworkInfo();
    // False when there is no active network, and also when it is not yet connected.
    return info != null && info.isConnected();
  }

  public static boolean isGPSenabled(Context c) {
    LocationManager lm = (LocationManager) c.getSystemService(Context.LOCATION_SERVICE);
    // Checks only the GPS provider; having network location on does not count.
    return lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
  }

  public static boolean isActivityValid(Context c) {
    return Alert.isActivityRunning(c);
  }

  public static boolean isPackageInstalled(Context c, String pkg) {
    try {
      // Flags 0: only presence is tested, and a missing package shows up as NameNotFoundException.
      c.getPackageManager().getPackageInfo(pkg, 0);
      return true;
    } catch (PackageManager.NameNotFoundException e) {
      return false;
    }
  }

  public static int batteryLevel(Context c) {
    BatteryManager bm = (BatteryManager) c.getSystemService(Context.BATTERY_SERVICE);
    // The remaining charge as a percentage of full capacity.
    return bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
  }

  public static boolean isScreenOn(Context c) {
    return ((PowerManager) c.getSystemService(Context.POWER_SERVICE)).isInteractive();
  }

  public static String appName(Context c) {
    return c.getApplicationInfo().loadLabel(c.getPackageManager()).toString();
  }

  public static void openPlayStore(Context c, String pkg) {
    try {
      // Opens the store app first; when none is installed, it opens the web page for the same
      // package.
      c.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg)));
    } catch (ActivityNotFoundException e) {
      c.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + pkg)));
    }
  }

  /**
   * Wakes the screen and keeps it on until lockOff().
   */
  @SuppressWarnings("deprecation")
  public static void lockOn(Activity act) {
    // Releases any lock already held, so that only one is ever kept.
    lockOff();
    PowerManager pm = (PowerManager) act.getSystemService(Context.POWER_SERVICE);
    // ACQUIRE_CAUSES_WAKEUP turns the screen on at acquire; the lock has no timeout, so it stays
    // until lockOff.
    wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "conductor:requests");
    wakeLock.acquire();
  }

  public static void lockOff() {
    // isHeld guards against releasing twice, which would throw.
    if (wakeLock != null && wakeLock.isHeld()) wakeLock.release();
    wakeLock = null;
  }
  //endregion

  //region Device info
  public static String info_so() {
    return "Android " + Build.VERSION.RELEASE;
  }

  public static String info_marca_modelo() {
    return getDeviceBrand() + " " + getDeviceModel();
  }

  public static String getDeviceBrand() {
    return Build.MANUFACTURER;
  }

  public static String getDeviceModel() {
    return Build.MODEL;
  }

  /**
   * Same values as the manifest's package info.
   */
  public static String getVersionName() {
    return BuildConfig.VERSION_NAME;
  }

  public static int getVersionCode() {
    return BuildConfig.VERSION_CODE;
  }
  //endregion

  //region Numbers, text and places
  public static double round(double value, int places) {
    // Rounds half-up on the decimal text, e.g. round(2.345, 2) gives 2.35, where binary doubles
    // could give 2.34.
    return BigDecimal.valueOf(value).setScale(places, RoundingMode.HALF_UP).doubleValue();
  }

  public static int getInt(String s) {
    try {
      // Any bad input, null included, gives 0, e.g. " 12 " gives 12 and "12a" gives 0.
      return Integer.parseInt(s.trim());
    } catch (Exception e) {
      return 0;
    }
  }

  /**
   * Without exponent, e.g. 1.7035E12 gives "1703500000000".
   */
  public static String doubleToString(double d) {
    // Trailing zeros are stripped, e.g. 3.0 gives "3".
    return BigDecimal.valueOf(d).stripTrailingZeros().toPlainString();
  }

  /**
   * Minutes to drive from a to b in a straight line at an average city speed of 30 km/h.
   */
  public static double duration(Point a, Point b) {
    float[] meters = new float[1];
    Location.distanceBetween(a.getLat(), a.getLng(), b.getLat(), b.getLng(), meters);
    // 30 km/h is 500 m per minute, e.g. 3000 m gives 6.0 minutes.
    return meters[0] / 500.0;
  }

  /**
   * e.g. getCoin("S/", 12.5f) gives "S/ 12.50".
   */
  public static String getCoin(String moneda, float amount) {
    // Locale.US keeps a dot as the decimal separator whatever the device language.
    return moneda + " " + String.format(Locale.US, "%.2f", amount);
  }

  public static String coinPEN(float amount) {
    return getCoin("S/", amount);
  }

  /**
   * "yyyy-MM-dd HH:mm[:ss]" as dd/MM/yyyy h:mm a.
   */
  public static String humanDatetime(String datetime) {
    return UDate.parseFormatDatetime(datetime);
  }

  public static String capitalize(String s) {
    if (s == null || s.isEmpty()) return s;
    // Only the first character is upper-cased; the rest is left as it is.
    return s.substring(0, 1).toUpperCase() + s.substring(1);
  }

  /**
   * The address followed by the place name, leaving out whichever is empty or already in the address.
   */
  public static String checkAddressTwo(String address, String name) {
    // e.g. ("Av. Lima 123", "Lima") gives the address alone, since it already contains the name;
    // ("Av. Lima 123", "Plaza") gives "Av. Lima 123 Plaza".
    if (name == null || name.isEmpty() || address != null && address.contains(name)) return address;
    if (address == null || address.isEmpty()) return name;
    return address + " " + name;
  }

  /**
   * Ray casting over POLIGONO_AEROPUERTO.
   */
  public static boolean puntoEstaEnPoligonoAeropuerto(double lat, double lng) {
    boolean inside = false;
    double[][] p = POLIGONO_AEROPUERTO;
    for (int i = 0, j = p.length - 1; i < p.length; j = i++) {
      // An edge from j to i that straddles lat is crossed when the point lies west of it; an odd
      // count of crossings means inside.
      if ((p[i][0] > lat) != (p[j][0] > lat)
          && lng < (p[j][1] - p[i][1]) * (lat - p[i][0]) / (p[j][0] - p[i][0]) + p[i][1]) {
        inside = !inside;
      }
    }
    return inside;
  }

  /**
   * A random number of exactly the given digits, e.g. numRand(3) is 100 to 999.
   */
  public static long numRand(int digits) {
    long min = (long) Math.pow(10, digits - 1);
    // min*9 spans the range: for 3 digits min is 100 and the result is 100 plus 0 to 899, so 100
    // to 999.
    return min + (long) (new Random().nextDouble() * (min * 9));
  }
  //endregion

  //region Keyboard
  public static void showKayboard(EditText et) {
    et.requestFocus();
    InputMethodManager imm = (InputMethodManager) et.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT);
  }

  public static void hideKayboard(Activity act) {
    View v = act.getCurrentFocus();
    // With nothing focused, the window's decor view still gives a token for hiding the keyboard.
    if (v == null) v = act.getWindow().getDecorView();
    InputMethodManager imm = (InputMethodManager) act.getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
  }
  //endregion
}
