package pe.belvaren.driver.utils;

import acs.utils.AcsButton;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;

import pe.belvaren.conductor.R;
import pe.belvaren.driver.listeners.LBoolean;

/**
 * Dialogs built on the alert_dialog_custom_v2 family of layouts. Most of them use the standard
 * AlertDialog buttons, which dismiss the dialog by themselves before the listener runs.
 */
public class AlertCustom {

  public static void success(Context context, String message) {
    alert(context, null, message, R.drawable.ic_success, false, null);
  }

  public static void success(Context context, String title, String message) {
    alert(context, title, message, R.drawable.ic_success, false, null);
  }



  public static void success(Context context, String message, LBoolean callback) {
    alert(context, null, message, R.drawable.ic_success, false, callback);
  }

  public static void error(Context context, String message) {
    alert(context, null, message, R.drawable.ic_error, false, null);
  }

  public static void error(Context context, String title, String message) {
    alert(context, title, message, R.drawable.ic_error, false, null);
  }

  public static void info(Context context, String message) {
    alert(context, null, message, R.drawable.ic_info, false, null);
  }

  public static void info(Context context, String title, String message) {
    alert(context, title, message, R.drawable.ic_info, false, null);
  }

  public static void warning(Context context, String message) {alert(context, null, message, R.drawable.ic_warning, false, null);}

  public static void warning(Context context, String title, String message) {alert(context, title, message, R.drawable.ic_warning, false, null);}

  public static void confirm(Context context, String message, LBoolean callback) {
    alert(context, null, message, R.drawable.ic_info_24, true, callback);
  }

  public static void confirmCustom(Context context, String message, LBoolean callback, String textPositive, String textNegative) {
    alertCustomOptions(context, null, message, R.drawable.ic_info_24, true, callback, textPositive, textNegative);
  }

  public static void successCmv(Context context, String message, String textPositive, LBoolean callback) {
    alertCmv(context, null, message, R.drawable.ic_success, false, textPositive, callback);
  }

  /**
   * Only the ok and cancel buttons report to the callback. The dialog is cancelable, so back or an
   * outside tap closes it without calling the callback at all.
   */
  private static void alert(Context context, String title, String message, int iconResId, boolean showNegativeButton, LBoolean callback) {
    AlertDialog.Builder builder = new AlertDialog.Builder(context);
    View dialogView = LayoutInflater.from(context).inflate(R.layout.alert_dialog_custom_v2, null);
    builder.setView(dialogView);

    ImageView iconImageView = dialogView.findViewById(R.id.iconImageView);
    TextView titleTextView = dialogView.findViewById(R.id.titleTextView);
    TextView messageTextView = dialogView.findViewById(R.id.messageTextView);

    if (iconResId != 0){iconImageView.setImageResource(iconResId);}

    if (title != null){
      titleTextView.setVisibility(View.VISIBLE);
      titleTextView.setText(title);
    }

    if (message != null) {
      messageTextView.setVisibility(View.VISIBLE);
      messageTextView.setText(message);

      // Verificar la longitud del mensaje
      if (messageTextView.length() >= 30) {
        // Centrar el texto dentro del TextView
        messageTextView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
      } else {
        // Si el mensaje es corto, asegúrate de que el TextView esté centrado
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
           LinearLayout.LayoutParams.WRAP_CONTENT,
           LinearLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        messageTextView.setLayoutParams(params);
      }
    }

    builder.setPositiveButton(android.R.string.ok, (dialog, which) -> {
      if (callback != null) callback.onBoolean(true); // Llama al callback con `true` al hacer clic en "OK"
    });

    if (showNegativeButton) {
      builder.setNegativeButton(android.R.string.cancel, (dialog, which) -> {
        if (callback != null) callback.onBoolean(false); // Llama al callback con `false` al hacer clic en "Cancelar"
      });
    }

    AlertDialog dialog = builder.create();
    dialog.show();
  }

  /**
   * textPositive is written on the layout's own button, but no listener is attached to that
   * button. Only the standard ok and cancel buttons reach the callback. The dialog cannot be
   * cancelled, so one of those buttons must be pressed.
   */
  private static void alertCmv(Context context, String title, String message, int iconResId, boolean showNegativeButton, String textPositive, LBoolean callback) {
    AlertDialog.Builder builder = new AlertDialog.Builder(context);
    View dialogView = LayoutInflater.from(context).inflate(R.layout.alert_dialog_custom_cmv_id, null);
    builder.setView(dialogView);

    AcsButton alertTextButton = dialogView.findViewById(R.id.btnIdRace);
    ImageView iconImageView = dialogView.findViewById(R.id.iconImageView);
    TextView titleTextView = dialogView.findViewById(R.id.titleTextView);
    TextView messageTextView = dialogView.findViewById(R.id.messageTextView);

    if (iconResId != 0){iconImageView.setImageResource(iconResId);}

    if (title != null){
      titleTextView.setVisibility(View.VISIBLE);
      titleTextView.setText(title);
    }

    if (message != null) {
      messageTextView.setVisibility(View.VISIBLE);
      messageTextView.setText(message);
    }

    alertTextButton.setText(textPositive);

    builder.setPositiveButton(android.R.string.ok, (dialog, which) -> {
      if (callback != null) callback.onBoolean(true); // Llama al callback con `true` al hacer clic en "OK"
    });

    if (showNegativeButton) {
      builder.setNegativeButton(android.R.string.cancel, (dialog, which) -> {
        if (callback != null) callback.onBoolean(false); // Llama al callback con `false` al hacer clic en "Cancelar"
      });
    }

    builder.setCancelable(false);

    AlertDialog dialog = builder.create();
    dialog.show();

  }

  private static void alertCustomOptions(Context context, String title, String message, int iconResId, boolean showNegativeButton, LBoolean callback, String textPositive, String textNegative) {

    // The Activity check applies only when the context is an Activity. Other contexts go ahead and
    // try to show the dialog.
    if (context instanceof Activity) {
      Activity activity = (Activity) context;
      if (activity.isFinishing() || activity.isDestroyed()) {
        return; // No intentar mostrar si la Activity está finalizando o destruida
      }
    }

    AlertDialog.Builder builder = new AlertDialog.Builder(context);
    View dialogView = LayoutInflater.from(context).inflate(R.layout.alert_dialog_custom_v2, null);
    builder.setView(dialogView);

    ImageView iconImageView = dialogView.findViewById(R.id.iconImageView);
    TextView titleTextView = dialogView.findViewById(R.id.titleTextView);
    TextView messageTextView = dialogView.findViewById(R.id.messageTextView);

    if (iconResId != 0){iconImageView.setImageResource(iconResId);}

    if (title != null){
      titleTextView.setVisibility(View.VISIBLE);
      titleTextView.setText(title);
    }

    if (message != null) {
      messageTextView.setVisibility(View.VISIBLE);
      messageTextView.setText(message);
    }

    // The button labels come from the caller. A null label normally leaves that standard button
    // hidden.
    builder.setPositiveButton(textPositive, (dialog, which) -> {
      if (callback != null) callback.onBoolean(true); // Llama al callback con `true` al hacer clic en el botón positivo
    });

    if (showNegativeButton) {
      builder.setNegativeButton(textNegative, (dialog, which) -> {
        if (callback != null) callback.onBoolean(false); // Llama al callback con `false` al hacer clic en el botón negativo
      });
    }

    AlertDialog dialog = builder.create();
    dialog.show();
  }

  /**
   * The callback runs before dismiss and must not be null. The dialog cannot be cancelled, so
   * every exit passes through one of the two buttons.
   */
  public static void alertCustomYesOrNot(Context context, String message, LBoolean callback) {
    AlertDialog.Builder builder = new AlertDialog.Builder(context);
    View dialogView = LayoutInflater.from(context).inflate(R.layout.alert_dialog_custom_yes_not, null);

    TextView tvTitle = dialogView.findViewById(R.id.tvTitle);
    Button btnPositive = dialogView.findViewById(R.id.btnPositive);
    Button btnNegative = dialogView.findViewById(R.id.btnNegative);

    // Define el mensaje
    tvTitle.setText(message);

    // Crear el diálogo
    AlertDialog dialog = builder.setView(dialogView).setCancelable(false).create();

    // Asignar acción al botón positivo
    btnPositive.setOnClickListener(v -> {
      callback.onBoolean(true);
      dialog.dismiss();
    });

    // Acción en el botón negativo
    btnNegative.setOnClickListener(v -> {
      callback.onBoolean(false);
      dialog.dismiss();
    });

    // Mostrar el diálogo
    dialog.show();
  }

  /**
   * Identical in behaviour to alertCustomYesOrNot.
   */
  public static void alertCustomYesOrNotOld(Context context, String message, LBoolean callback) {
    AlertDialog.Builder builder = new AlertDialog.Builder(context);
    View dialogView = LayoutInflater.from(context).inflate(R.layout.alert_dialog_custom_yes_not, null);

    TextView tvTitle = dialogView.findViewById(R.id.tvTitle);
    Button btnPositive = dialogView.findViewById(R.id.btnPositive);
    Button btnNegative = dialogView.findViewById(R.id.btnNegative);

    // Define el mensaje
    tvTitle.setText(message);

    // Crear el diálogo
    AlertDialog dialog = builder.setView(dialogView).setCancelable(false).create();

    // Asignar acción al botón positivo
    btnPositive.setOnClickListener(v -> {
      callback.onBoolean(true);
      dialog.dismiss();
    });

    // Acción en el botón negativo
    btnNegative.setOnClickListener(v -> {
      callback.onBoolean(false);
      dialog.dismiss();
    });

    // Mostrar el diálogo
    dialog.show();
  }

  /**
   * Muestra un cuadro de diálogo con una lista de opciones y responde al seleccionar una opción.
   *
   * @param context     El contexto de la aplicación.
   * @param title       El título del cuadro de diálogo.
   * @param arrayRes    Recurso del array de opciones.
   * @param cancelar    Indica si se muestra un botón de "Cancelar".
   * @param cancelable  Indica si el cuadro de diálogo es cancelable.
   * @param callback    Callback que responde con el motivo seleccionado.
   */
  public static void optionsArr(Context context, String title, int arrayRes, boolean cancelar, boolean cancelable, MotiveCallback callback) {
    // Obtener el array de motivos desde los recursos
    String[] cancelationReasons = context.getResources().getStringArray(arrayRes);

    // Crear el diálogo con un tema personalizado
    AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.CustomAlertDialogTheme));
    builder.setTitle(title);

    // Configurar el adaptador para mostrar los elementos con un estilo personalizado
    ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, R.layout.custom_dialog_item, cancelationReasons) {
      @Override
      public View getView(int position, View convertView, ViewGroup parent) {
        // The layout must contain a TextView with id text1. It is set again from the array so the
        // text matches the position.
        View view = super.getView(position, convertView, parent);
        TextView textView = view.findViewById(R.id.text1);
        textView.setText(cancelationReasons[position]);
        return view;
      }
    };

    // Configurar el adaptador y el escuchador de clics
    builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        // which indexes the same array the adapter shows, so the position maps straight to a
        // reason. The list dialog closes itself after a tap. The cancel button, back press and
        // outside tap never call the callback.
        String selectedReason = cancelationReasons[which];
        callback.onMotiveSelected(selectedReason); // Pasar el motivo seleccionado al callback
      }
    });

    // La opción de "Cancelar"
    if (cancelar) {
      builder.setNegativeButton(android.R.string.cancel, null);
    }

    // Configurar si el cuadro de diálogo es cancelable
    builder.setCancelable(cancelable);

    AlertDialog dialog = builder.create();
    dialog.show(); // Mostrar el cuadro de diálogo
  }

  /**
   * Muestra un cuadro de diálogo con una lista de opciones y responde al seleccionar una opción.
   *
   * @param context     El contexto de la aplicación.
   * @param title       El título del cuadro de diálogo.
   * @param array       Recurso del array de opciones.
   * @param cancelar    Indica si se muestra un botón de "Cancelar".
   * @param cancelable  Indica si el cuadro de diálogo es cancelable.
   * @param callback    Callback que responde con el motivo seleccionado.
   */
  public static void optionsArrRaw(Context context, String title, int array, boolean cancelar, boolean cancelable, MotiveCallback callback) {
    // Obtener el array de motivos desde los recursos
    final String[] cancelationReasons = context.getResources().getStringArray(array);

    AlertDialog.Builder builder = new AlertDialog.Builder(context);
    builder.setTitle(title);

    // Same as optionsArr but with the default list item layout and the default theme.
    builder.setItems(cancelationReasons, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        String selectedReason = cancelationReasons[which];

        // Llamar a la interfaz de callback con el motivo seleccionado
        callback.onMotiveSelected(selectedReason);
      }
    });

    // Opción de cancelar
    if (cancelar)
      builder.setNegativeButton(android.R.string.cancel, null);

    // Configurar si el cuadro de diálogo es cancelable
    builder.setCancelable(cancelable);

    AlertDialog dialog = builder.create();
    dialog.show();
  }

  /**
   * Interfaz callback para recibir el motivo seleccionado desde los métodos `optionsArr` y `optionsArrRaw`.
   */
  public interface MotiveCallback {
    void onMotiveSelected(String motive);
  }
}
