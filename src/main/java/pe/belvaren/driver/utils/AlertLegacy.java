/*
 * Shows modal dialogs through static methods. The success, info and error overloads fill in
 * defaults and delegate to the builder-based alert, which picks an icon and uses the system OK and
 * Cancel buttons. successInfo delegates to alertCustomBase, which inflates a custom one-button
 * layout. confirm delegates to alertCmvGlobal, which uses a second custom layout with positive and
 * negative buttons. Each variant reports the user's choice through an optional LBoolean: true for
 * the positive button, and false for a negative button or, in the builder variants, a cancel. The
 * custom variants also size their window to 85% of the screen width after showing.
 */
package pe.belvaren.driver.utils;

import acs.utils.AcsButton;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import pe.belvaren.conductor.R;
import pe.belvaren.driver.listeners.LBoolean;

public class AlertLegacy {

  /**
   * The success, info and error overloads differ only in the icon drawable and in which of title,
   * message and callback they pass. None of them asks for a negative button, so OK is the only
   * button and it reports true.
   */
  public static void success(Context c, String title) {
    alert(c, title, null, false, null,R.drawable.ic_success);
  }
  public static void success(Context c, String title, LBoolean callback) {
    alert(c, title, null, false, callback,R.drawable.ic_success);
  }
  public static void success(Context c, String title, String msg) {
    alert(c, title, msg, false, null, R.drawable.ic_success);
  }
  public static void success(Context c, String title, String msg, LBoolean callback) {
    alert(c, title, msg, false, callback, R.drawable.ic_success);
  }
  public static void info(Context c, String title, String msg) {
    alert(c, title, msg, false, null,R.drawable.ic_warning);
  }
  public static void info(Context c, String msg) {
    alert(c, null, msg, false, null,R.drawable.ic_warning);
  }
  /**
   * Unlike the other success overloads, successInfo uses the custom layout instead of a builder
   * title and icon, and it passes no callback.
   */
  public static void successInfo(Context c, String msg) {
    alertCustomBase(c, null, msg, null);
  }
  public static void successInfo(Context c, String title, String msg) {
    alertCustomBase(c, title, msg, null);
  }

  /**
   * The dialog is non-cancelable, so the positive button is the only way the user can close it.
   * The callback gets true after the dialog is dismissed; a null callback just closes the dialog.
   */
  public static void alertCustomBase(Context c, String title, String msg, LBoolean callback) {
    // Inflate the layout and set up the views
    View dialogView = LayoutInflater.from(c).inflate(R.layout.alert_dialog_rsp_custom, null);

    // Create the AlertDialog
    AlertDialog.Builder builder = new  AlertDialog.Builder(c);
    builder.setView(dialogView); // Set the custom layout
    AlertDialog dialog = builder.create();
    dialog.setCancelable(false);

    // A transparent window background lets the inflated layout's own shape show instead of the
    // default dialog frame.
    if (dialog.getWindow() != null) {
      dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    // Find views and set their values
    TextView tvTitle = dialogView.findViewById(R.id.alertTitle);
    TextView tvMessage = dialogView.findViewById(R.id.alertMessage);
    AcsButton btnPositive = dialogView.findViewById(R.id.buttonPositive);

    // Set the title message and button click listener
    if (title != null) {
      tvTitle.setVisibility(View.VISIBLE);
      tvTitle.setText(title);
    }
    if (tvMessage != null){
        tvMessage.setVisibility(View.VISIBLE);
        // The message is parsed as HTML, so tags such as <b> render and a literal < or & must be
        // escaped; this two-argument fromHtml needs API level 24 or higher.
        tvMessage.setText(Html.fromHtml(msg, Html.FROM_HTML_MODE_LEGACY));
    }
    // Buttons inside a custom view do not dismiss the dialog on their own, so dismiss is called
    // before the callback runs.
    btnPositive.setOnClickListener(view -> {
      dialog.dismiss();
      if (callback != null) callback.onBoolean(true);
    });

    // Show the dialog
    dialog.show();

    // This runs after show() so that lp starts from the attributes the shown window already has;
    // only the width is overridden.
    WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
    if (dialog.getWindow() != null) {
      lp.copyFrom(dialog.getWindow().getAttributes());
    }

    // Calculate 85% of the screen's width as an integer
    // Get the screen width
    DisplayMetrics displayMetrics = new DisplayMetrics();
    WindowManager windowManager = (WindowManager) c.getSystemService(Context.WINDOW_SERVICE);
    if (windowManager != null) {
      windowManager.getDefaultDisplay().getMetrics(displayMetrics);
    }
    // For example, a 1080-pixel-wide screen gives (int)(1080 * 0.85) = 918. If no WindowManager is
    // returned, widthPixels stays 0 and so does the width.
    int dialogWidth = (int) (displayMetrics.widthPixels * 0.85);

    // Set the width to 85% of the screen
    lp.width = dialogWidth;
    if (dialog.getWindow() != null) {
dialog.getWindow().setAttributes(lp);
    }   // Apply layout
  }
  public static void info(Context c, String msg, LBoolean callback) {
    alert(c, null, msg, false, callback,R.drawable.ic_warning);
  }
  public static void info(Context c, String title, String msg, LBoolean callback) {
    alert(c, title, msg, false, callback,R.drawable.ic_warning);
  }

  public static void error(Context c, String title, String msg) {
    alert(c, title, msg, false, null,R.drawable.ic_error);
  }
  public static void error(Context c, String msg) {
    alert(c, null, msg, false, null,R.drawable.ic_error);
  }
  public static void error(Context c, String msg, LBoolean callback) {
    alert(c, null, msg, false, callback,R.drawable.ic_error);
  }

  /**
   * Shows both custom buttons with the layout's default positive label: true for the positive
   * button, false for the negative one.
   */
  public static void confirm(Context c, String msg, LBoolean callback) {
    alertCmvGlobal(c, null, msg,true,null, callback);
  }
  /**
   * When negative is true, a system Cancel button is added that reports false. An iconResource of
   * 0 means no icon. Any exception thrown by show() is logged under ACS.App instead of reaching
   * the caller.
   */
  public static void alert(Context c, String title, String msg, boolean negative, final LBoolean callback, int iconResource) {
    AlertDialog.Builder b = new AlertDialog.Builder(c);
    b.setTitle(title);
    b.setMessage(msg);
    b.setCancelable(false);

    // Builder buttons dismiss the dialog themselves, so only the callback is needed here.
    b.setPositiveButton(android.R.string.ok, (dialog, which) -> {
      if (callback != null) callback.onBoolean(true);
    });

    if (negative) {
      b.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface d, int which) {
          if (callback != null) callback.onBoolean(false);
        }
      });
    }

    b.setOnCancelListener(new DialogInterface.OnCancelListener() {
      @Override
      public void onCancel(DialogInterface d) {
        if (callback != null) callback.onBoolean(false);
      }
    });

    if (iconResource != 0){
      b.setIcon(iconResource);
    }
    try {
      b.show();
    } catch (Exception ex) {
      Log.e("ACS.App", ex.getMessage());
    }
  }

  /**
   * Unlike the overload above, this dialog is cancelable; cancelling it reports false.
   */
  public static void alert(Context c, String title, String msg, boolean negative, final LBoolean callback) {
    AlertDialog.Builder b = new AlertDialog.Builder(c);
    b.setTitle(title);
    b.setMessage(msg);

    b.setPositiveButton(android.R.string.ok, (dialog, which) -> {
      if (callback != null) callback.onBoolean(true);
    });

    if (negative) {
      b.setNegativeButton(android.R.string.cancel, (dialog, which) -> {
        if (callback != null) callback.onBoolean(false);
      });
    }

    b.setOnCancelListener(new DialogInterface.OnCancelListener() {
      @Override
      public void onCancel(DialogInterface d) {
        if (callback != null) callback.onBoolean(false);
      }
    });

    // Unlike the six-argument overload, show() is not wrapped here, so an exception from it
    // reaches the caller.
    b.show();
  }
  /**
   * The dialog is non-cancelable and closes only through its buttons. When mustButtons is true,
   * the negative button is shown and reports false. A null positiveText keeps the layout's own
   * label.
   */
  public static void alertCmvGlobal(Context c, String title, String msg, boolean mustButtons, String positiveText,  final LBoolean callback) {
    // Inflate the layout and set up the views
    View dialogView = LayoutInflater.from(c).inflate(R.layout.alert_dialog_custom_cmv_global, null);

    // Create the AlertDialog
    AlertDialog.Builder builder = new  AlertDialog.Builder(c);
    builder.setView(dialogView); // Set the custom layout
    AlertDialog dialog = builder.create();
    dialog.setCancelable(false);

    if (dialog.getWindow() != null) {
      dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    // Find views and set their values
    TextView tvTitle = dialogView.findViewById(R.id.tv_title);
    TextView tvMessage = dialogView.findViewById(R.id.tv_message);
    AcsButton btnNegative = dialogView.findViewById(R.id.btn_negative);
    AcsButton btnPositive = dialogView.findViewById(R.id.btn_positive);

    // Set the title, message and button click listener
    if (title != null) {
      tvTitle.setVisibility(View.VISIBLE);
      tvTitle.setText(title);
    }

    // The message is always made visible, unlike the title, which appears only when it is
    // non-null.
    tvMessage.setVisibility(View.VISIBLE);
    tvMessage.setText(Html.fromHtml(msg, Html.FROM_HTML_MODE_LEGACY));

    if (positiveText != null){
      btnPositive.setText(positiveText);
    }

    btnPositive.setOnClickListener(view -> {
      dialog.dismiss();
      if (callback != null) callback.onBoolean(true);
    });

    // When mustButtons is false, the negative button keeps its layout visibility and gets no click
    // listener.
    if (mustButtons) {
      btnNegative.setVisibility(View.VISIBLE);

      btnNegative.setOnClickListener(view -> {
        dialog.dismiss();
        if (callback != null) callback.onBoolean(false);
      });
    }

    // Show the dialog
    dialog.show();

    // The width is sized after show() in the same way as in alertCustomBase, at 85% of the screen
    // width.
    WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
    if (dialog.getWindow() != null) {
      lp.copyFrom(dialog.getWindow().getAttributes());
    }

    // Calculate 85% of the screen's width as an integer
    // Get the screen width
    DisplayMetrics displayMetrics = new DisplayMetrics();
    WindowManager windowManager = (WindowManager) c.getSystemService(Context.WINDOW_SERVICE);
    if (windowManager != null) {
      windowManager.getDefaultDisplay().getMetrics(displayMetrics);
    }
    int dialogWidth = (int) (displayMetrics.widthPixels * 0.85);

    // Set the width to 85% of the screen
    lp.width = dialogWidth;
    if (dialog.getWindow() != null) {
      dialog.getWindow().setAttributes(lp);
    }   // Apply layout
  }


}
