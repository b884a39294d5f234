/*
 * Reacts to location-provider change broadcasts. When the GPS turns out to be off, it shows a
 * toast, and below API 31 it also sounds Base's closed-app alarm, asks the Api to send
 * PushLocal.msgDisableGPS as a push, and asks the server whether a race is in process. With that
 * answer it either removes the driver's position under the Firebase "conductores" node or
 * disconnects the driver from Firebase, the server and FTracker. onReceive stores the user and the
 * database reference in fields so the asynchronous callbacks can reach them.
 */
package pe.belvaren.driver.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import pe.belvaren.driver.activities.Base;
import pe.belvaren.driver.controllers.Api;
import pe.belvaren.driver.functions.FTracker;
import pe.belvaren.driver.helpers.RealtimeHelper;
import pe.belvaren.driver.listeners.LL;
import pe.belvaren.driver.models.Rsp;
import pe.belvaren.driver.models.User;
import pe.belvaren.driver.utils.Pref;
import pe.belvaren.driver.utils.PushLocal;
import pe.belvaren.driver.utils.Util;

public class GPSReceiver extends BroadcastReceiver {

    /**
     * Both fields are filled on every onReceive before any Api call, because the callbacks in
     * existRaceEnProcess read them after onReceive has returned.
     */
    User user;
    DatabaseReference firebaseDB;

    @Override
    public void onReceive(Context ctx, Intent intent) {
        String action = intent.getAction();
        user = Pref.ins(ctx).getUser();

        firebaseDB = FirebaseDatabase.getInstance().getReference().child("conductores");

        // Other actions, or a null action, do nothing. A provider change with the GPS still
        // enabled also does nothing.
        if(null != action && action.matches( "android.location.PROVIDERS_CHANGED" )) {
            if (!Util.isGPSenabled(ctx)) {
                Toast.makeText(ctx, "Has apagado tu ubicación móvil", Toast.LENGTH_SHORT).show();
                // On API 31 and above only the toast is shown, with no alarm, push or
                // disconnection.
                if (Build.VERSION.SDK_INT < 31) {
                    Base.soundAlarmDriverClosedApp(ctx);
                    Api.ins(ctx).sendMeFCM(Util.appName(ctx), PushLocal.msgDisableGPS, null);
                    existRaceEnProcess(ctx);
                }
            }
        }

    }

    /**
     * Asks the server whether the driver has a race in process. An unsuccessful response leaves
     * everything as it is. Any exception inside the branch, for example a null data value, is
     * caught and ignored, so neither disconnection path runs.
     */
    private void existRaceEnProcess(Context ctx) {
        Api.ins(ctx).existRaceEnProcess(new LL<Rsp>() {
            @Override
            public void onSuccess(Rsp rsp) {
                if (rsp.success()) {
                    try{
                        // Data "1" means a race is in process: only the position entry is deleted
                        // and the driver stays connected. Any other value disconnects the driver
                        // from Firebase and then calls desconectarMySQL.
                        if ((rsp.data).equals("1")){
                            RealtimeHelper.deleteLatLng(firebaseDB, user);
                        }else{
                            RealtimeHelper.desconectar(firebaseDB, user);
                            desconectarMySQL(ctx);
                        }
                    }catch (Exception ignored){}
                }
            }
        });
    }

    /**
     * Disconnects on the server first, and only after it reports success is FTracker.desconectar
     * called. On failure the server's message is shown as a toast and the tracker state is left
     * unchanged.
     */
    public void desconectarMySQL(Context ctx) {
        Api.ins(ctx).desconectar(new LL<Rsp>() {
            @Override
            public void onSuccess(Rsp rsp) {
                if (rsp.success()) {
                    FTracker.desconectar(ctx);
                } else {
                    Toast.makeText(ctx, rsp.msg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    private void buildAlertMessageNoGps(Context ctx) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
        builder.setMessage("Tu GPS parece estar deshabilitado, ¿quieres habilitarlo?")
                .setCancelable(false)
                .setPositiveButton("Si", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        ctx.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                })
                .setNegativeButton("No", (dialog, id) -> {
                    dialog.cancel();
                });
        builder.create().show();
    }
}
