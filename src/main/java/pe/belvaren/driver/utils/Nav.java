/*
 * Starts activities from a given Context through static helpers. Each helper builds an explicit
 * Intent for one activity class and starts it with no extra flags.
 */
package pe.belvaren.driver.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import pe.belvaren.driver.activities.ActivityNotifications;
import pe.belvaren.driver.activities.ActivitySettings;
import pe.belvaren.driver.activities.ActivityTerms;
import pe.belvaren.driver.activities.ActivityThank;
import pe.belvaren.driver.activities.VLogin;
import pe.belvaren.driver.activities.VNewServices;
import pe.belvaren.driver.activities.VRegister;

public class Nav {

  /**
   * Opens any activity class passed in, for screens that have no dedicated helper below.
   */
  public static void push(Context ctx, Class<? extends Activity> c) {
    ctx.startActivity(new Intent(ctx, c));
  }

  /**
   * Attaches one string extra under the caller's key, which the target reads back with
   * getStringExtra(key).
   */
  public static void pushSendData(Context ctx, Class<? extends Activity> c, String key, String data) {
    Intent intent = new Intent(ctx, c);
    intent.putExtra(key, data);
    ctx.startActivity(intent);
  }

  public static void openLogin(Context ctx) {
    ctx.startActivity(new Intent(ctx, VLogin.class));
  }

  public static void openVNewServices(Context ctx) {
    ctx.startActivity(new Intent(ctx, VNewServices.class));
  }

  public static void openRegister(Context ctx) {
    ctx.startActivity(new Intent(ctx, VRegister.class));
  }

  public static void openThank(Context ctx) {
    ctx.startActivity(new Intent(ctx, ActivityThank.class));
  }

  public static void openSettings(Context ctx) {
    ctx.startActivity(new Intent(ctx, ActivitySettings.class));
  }

  public static void openTerms(Context ctx) {
    ctx.startActivity(new Intent(ctx, ActivityTerms.class));
  }

  public static void openNotifications(Context ctx) {
    ctx.startActivity(new Intent(ctx, ActivityNotifications.class));
  }
}
