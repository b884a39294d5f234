/*
 * Shows modal alert dialogs built from custom layouts. Most public overloads choose an icon
 * resource, a confirm flag and an optional button label, then delegate to alert(). That method
 * shows nothing unless the context is a live Activity; it fills the title, HTML message, icon and
 * buttons, then widens the shown window to 85% of the screen. alertCustomBase and alertPushInflate
 * repeat the same show-then-resize steps with other layouts, while dropdown reports the chosen
 * Pair through LPair. Every dialog here is made non-cancelable, so it closes only through its own
 * buttons or list items.
 */
package pe.belvaren.driver.utils;

import acs.utils.AcsButton;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.util.List;

import pe.belvaren.conductor.R;
import pe.belvaren.driver.listeners.LBoolean;
import pe.belvaren.driver.listeners.LPair;
import pe.belvaren.driver.models.Message;
import pe.belvaren.driver.models.Pair;

/**
 * Stateless holder of static helpers; each call inflates a fresh view and dialog, so nothing is
 * shared between calls.
 */
public class Alert {

    public static void success(Context context, String message) {
        // Without a title, alert() leaves the title view in the layout's default visibility.
        alert(context, message,null, false,null, null, R.drawable.ic_success);
    }

    public static void success(Context context, String message, LBoolean callback) {
        alert(context, message, null, false,null, callback, R.drawable.ic_success);
    }

    public static void success(Context context, String title, String message) {
        alert(context, title, message, false,null, null, R.drawable.ic_success);
    }

    public static void success(Context context, String title, String message, LBoolean callback) {
        alert(context, title, message, false,null, callback, R.drawable.ic_success);
    }

    /**
     * The only overload here that passes a custom label for the positive button; every other
     * caller passes null and keeps the layout's label.
     */
    public static void success(Context context, String title, String message, String textButton, LBoolean callback) {
        alert(context, title, message, false,textButton, callback, R.drawable.ic_success);
    }

    /**
     * Shows the title over the message, with no icon (iconId 0), as info(context, message) does.
     */
    public static void info(Context context, String title, String message) {
        alert(context, title, message, false, null,null, 0);
    }

    public static void info(Context context, String message) {
        alert(context, null, message, false,null, null, 0);
    }

    /**
     * Unlike info(), this shows the warning icon.
     */
    public static void infoIcon(Context context, String message) {
        alert(context, null, message,false,null, null, R.drawable.ic_warning);
    }

    public static void infoIcon(Context context, String title, String message) {
        alert(context, title, message,false,null, null, R.drawable.ic_warning);
    }
    public static void successInfo(Context context, String message) {
        // Routes to alertCustomBase rather than alert(), so it uses a different layout, has no
        // icon and skips the live-Activity check.
        alertCustomBase(context, null, message,null);
    }

    public static void successInfo(Context context, String title, String message) {
        alertCustomBase(context,title, message,null);
    }

    /**
     * Single-button dialog: the positive button dismisses it and then reports true when a callback
     * is given.
     */
    public static void alertCustomBase(Context context, String title, String message, LBoolean callback) {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.alert_dialog_rsp_custom, null);

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        dialogBuilder.setView(dialogView);

        AlertDialog alertDialog = dialogBuilder.create();
        // With cancel disabled, back presses and outside touches do not close the dialog, so the
        // button is the only way out and the callback fires on every close.
        alertDialog.setCancelable(false);

        if (alertDialog.getWindow() != null) {
            // Clears the default dialog frame so the inflated layout's own background shape is
            // what shows.
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        TextView textViewTitle = dialogView.findViewById(R.id.alertTitle);
        TextView textViewMessage = dialogView.findViewById(R.id.alertMessage);

        AcsButton buttonPositive = dialogView.findViewById(R.id.buttonPositive);

        // Set title and message
        if (title != null){
            textViewTitle.setVisibility(View.VISIBLE);
            textViewTitle.setText(title);
        }

        if (textViewMessage != null){
            textViewMessage.setVisibility(View.VISIBLE);
            // FROM_HTML_MODE_LEGACY turns HTML tags in the message into styled spans, so callers
            // can pass markup such as bold text.
            textViewMessage.setText(Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY));
        }

        // Handle button clicks
        buttonPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                if (callback != null){ callback.onBoolean(true);}
            }
        });

        // Sizing happens after show(), once the window exists; copyFrom keeps every other
        // attribute, and only the width changes.
        alertDialog.show();

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        if (alertDialog.getWindow() != null) {
            layoutParams.copyFrom(alertDialog.getWindow().getAttributes());
        }

        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        }
        // For a 1080-pixel-wide display, 1080 * 0.85 = 918.0, which is cast to 918. If no
        // WindowManager is returned, the metrics stay at zero and the width becomes 0.
        layoutParams.width = (int) (displayMetrics.widthPixels * 0.85);// Set width to 85% of screen width
        if (alertDialog.getWindow() != null) {
            alertDialog.getWindow().setAttributes(layoutParams);
        }
    }

    public static void info(Context context, String message, LBoolean callback) {
        // Unlike the two info overloads without a callback, the overloads that take a callback
        // show the warning icon.
        alert(context, null, message, false,null, callback, R.drawable.ic_warning);
    }

    public static void info(Context context, String title, String message, LBoolean callback) {
        alert(context, title, message, false,null, callback, R.drawable.ic_warning);
    }
    public static void successInfo(Context context, String message, LBoolean callback) {
        alertCustomBase(context,null, message,callback);
    }

    public static void successInfo(Context context, String title, String message, LBoolean callback) {
        alertCustomBase(context,title, message,callback);
    }

    public static void error(Context context, String title, String message) {
        alert(context, title, message,false,null, null, R.drawable.ic_error);
    }

    public static void error(Context context, String message) {
        alert(context, null, message,false,  null, null, R.drawable.ic_error);
    }

    public static void error(Context context, String message, LBoolean callback) {
        alert(context, null, message,false,null, callback, R.drawable.ic_error);
    }

    public static void confirm(Context context, String message, LBoolean callback) {
        // iconId 0 makes alert() leave the icon view untouched, and true adds the negative button
        // that reports false.
        alert(context, null, message, true,null, callback, 0);
    }

    public static void confirm(Context context, String title, String message, LBoolean callback) {
        alert(context,title, message, true,null, callback, 0);
    }

    /**
     * Shared builder for the success, info, infoIcon, error and confirm overloads. The positive
     * button reports true; when confirm is set, the negative button reports false. Both buttons
     * dismiss the dialog before calling back.
     */
    public static void alert(Context context, String title, String message, boolean confirm, String buttonText, LBoolean callback, int iconId) {

    // When the context is not a running Activity, the method returns without a dialog and the
    // callback is never called, so callers must not rely on it to continue a flow.
    if (!isActivityRunning(context)) return;



    View dialogView = LayoutInflater.from(context).inflate(R.layout.alert_dialog_custom_cmv_global, null);

    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
    dialogBuilder.setView(dialogView);

    AlertDialog alertDialog = dialogBuilder.create();
    alertDialog.setCancelable(false);

    if (alertDialog.getWindow() != null) {
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    TextView textViewTitle = dialogView.findViewById(R.id.tv_title);
    TextView textViewMessage = dialogView.findViewById(R.id.tv_message);
    AcsButton buttonNegative = dialogView.findViewById(R.id.btn_negative);
    AcsButton buttonPositive = dialogView.findViewById(R.id.btn_positive);
    ImageView imageViewIcon = dialogView.findViewById(R.id.iv_icon);

    // Set title, message, and text for the button
    if (title != null){
        textViewTitle.setVisibility(View.VISIBLE);
        textViewTitle.setText(title);
    }

    if (message != null){
        textViewMessage.setVisibility(View.VISIBLE);
        // Only a non-null message is parsed and shown; a null message leaves the message view in
        // its layout state.
        textViewMessage.setText(Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY));
    }

    if (buttonText != null){
        // A null label keeps the text defined in the layout.
        buttonPositive.setText(buttonText);
    }

    // Handle button clicks
    buttonPositive.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            alertDialog.dismiss();
            if (callback != null){ callback.onBoolean(true);}
        }
    });

    // Without confirm, the negative button keeps its layout visibility and has no listener.
    if (confirm) {
        buttonNegative.setVisibility(View.VISIBLE);
        buttonNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                if (callback != null){ callback.onBoolean(false);}
            }
        });
    }

    // 0 is the sentinel for "no icon", since valid drawable resource IDs are non-zero.
    if (iconId != 0){
        imageViewIcon.setVisibility(View.VISIBLE);
        // Set icon
        imageViewIcon.setImageResource(iconId);
    }

    alertDialog.show();

    WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
    if (alertDialog.getWindow() != null) {
        layoutParams.copyFrom(alertDialog.getWindow().getAttributes());
    }

    DisplayMetrics displayMetrics = new DisplayMetrics();
    WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    if (windowManager != null) {
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
    }
    layoutParams.width = (int) (displayMetrics.widthPixels * 0.85);// Set width to 85% of screen width
    if (alertDialog.getWindow() != null) {
        alertDialog.getWindow().setAttributes(layoutParams);
    }
}

    /**
     * List picker: tapping a row dismisses the dialog and hands the Pair at that same index to the
     * callback.
     */
    public static void dropdown(Context context, String title, List<Pair> listPairs, LPair callback) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);

        View customView = LayoutInflater.from(context).inflate(R.layout.alert_dialog_dropdown_custom, null);

        builder.setView(customView);

        TextView dialogTitle = customView.findViewById(R.id.dialogTitle);
        ListView listViewReason = customView.findViewById(R.id.reasonListView);
        Button cancelButton = customView.findViewById(R.id.cancelButton);

        dialogTitle.setText(title);

        // Convert List<Pair> to String[] to display in the ListView
        String[] reasons = new String[listPairs.size()];
        // Names are copied in list order, so an adapter position maps directly back to
        // listPairs.get(position).
        for (int i = 0; i < listPairs.size(); i++) {
            reasons[i] = listPairs.get(i).getName();
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.list_item_white_text, reasons);
        listViewReason.setAdapter(adapter);

        final AlertDialog dialog = builder.create();
        listViewReason.setOnItemClickListener((parent, view, position, id) -> {
            dialog.dismiss();
            Pair selectedPair = listPairs.get(position);
            callback.onOptionSelected(selectedPair); // Pass the selected Pair to the callback
        });

        // With the cancel button hidden and cancel disabled below, choosing an item is the only
        // way to close this dialog.
        cancelButton.setVisibility(View.GONE);
        cancelButton.setOnClickListener(v -> {
            dialog.dismiss();
        });

        dialog.setCancelable(false);

        if (dialog.getWindow() != null) {dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);}

        dialog.show();
    }

    /**
     * Dialog for a Message. The close image reports true to callbackNegativo, and the positive
     * button reports true to callbackPositive. A null buttonText hides the positive button
     * entirely.
     */
    public static void alertPushInflate(Context context, Message message, boolean confirm, String buttonText, LBoolean callbackPositive, LBoolean callbackNegativo) {

        View dialogView = LayoutInflater.from(context).inflate(R.layout.alert_dialog_taxi_points, null);

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        dialogBuilder.setView(dialogView);

        AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.setCancelable(false);
        if (alertDialog.getWindow() != null) { alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); }

        TextView textViewTitle      = dialogView.findViewById(R.id.alertTitle);
        TextView textViewMessage    = dialogView.findViewById(R.id.alertMessage1);
        ImageView buttonNegative    = dialogView.findViewById(R.id.buttonNegative);
        AcsButton buttonPositive    = dialogView.findViewById(R.id.buttonPositive);

        // confirm controls only whether the close image shows; its listener is attached either
        // way.
        if (confirm){ buttonNegative.setVisibility(View.VISIBLE); }
        else{ buttonNegative.setVisibility(View.GONE); }

        // An empty title hides the view as a null one does, so no blank header line is left.
        if (message.getTitle() == null || message.getTitle().isEmpty()){textViewTitle.setVisibility(View.GONE);}
        else textViewTitle.setText(message.getTitle());

        // Message content is rendered as HTML, like the message in alert().
        textViewMessage.setText(Html.fromHtml(message.getContent(), Html.FROM_HTML_MODE_LEGACY));

        buttonNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                if (callbackNegativo != null){ callbackNegativo.onBoolean(true);}
            }
        });

        if (buttonText != null) {
            buttonPositive.setVisibility(View.VISIBLE);
            buttonPositive.setText(buttonText);
            buttonPositive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                    if (callbackPositive != null){ callbackPositive.onBoolean(true);}
                }
            });
        }else{ buttonPositive.setVisibility(View.GONE); }

        alertDialog.show();

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        if (alertDialog.getWindow() != null) {
            layoutParams.copyFrom(alertDialog.getWindow().getAttributes());
        }

        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        }
        layoutParams.width = (int) (displayMetrics.widthPixels * 0.85);// Set width to 85% of screen width
        // Same 85% sizing as alert(): a 720-pixel-wide screen gives a width of 612.
        if (alertDialog.getWindow() != null) {alertDialog.getWindow().setAttributes(layoutParams);}
    }

    /**
     * Gate used by alert(): returns true only for an Activity that is neither finishing nor
     * destroyed. Any other context returns false, including an application context or a wrapper
     * around an Activity, which fails the instanceof test.
     */
    public static boolean isActivityRunning(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // Showing a dialog on an Activity that is finishing or destroyed can fail because its
            // window is gone; both checks are needed because finishing precedes destruction.
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return false;
    }

}
