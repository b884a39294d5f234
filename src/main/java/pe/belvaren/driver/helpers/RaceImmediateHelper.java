package pe.belvaren.driver.helpers;

import android.content.Context;
import android.graphics.PorterDuff;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;

import pe.belvaren.conductor.R;
import pe.belvaren.driver.Env;
import pe.belvaren.driver.activities.VRacesImmediateDetail;
import pe.belvaren.driver.controllers.Api;
import pe.belvaren.driver.listeners.L;
import pe.belvaren.driver.models.Rsp;
import pe.belvaren.driver.utils.Alert;
import pe.belvaren.driver.utils.Util;

/**
 * Immediate races: the main screen's lightning icon and accepting a race from Firestore
 * "carreras".
 */
public class RaceImmediateHelper
{
    /**
     * The one listener on pending races, removed when the icon goes inactive.
     */
    private static ListenerRegistration registration;

    public static void rayoActive(ImageView icon)
    {
        icon.setAlpha(1f);
    }

    /**
     * Dims the icon and stops watching the pending races.
     */
    public static void rayoInactive(ImageView icon)
    {
        if (registration != null) {
            registration.remove();
            registration = null;
        }
        icon.clearColorFilter();
        icon.setAlpha(0.4f);
    }

    /**
     * Tints the icon while any race in "carreras" is pending.
     */
    public static void listenerRaces(Context ctx, FirebaseFirestore db, ImageView icon)
    {
        if (registration != null) registration.remove();
        registration = db.collection(Env.COLLECTION_RACE)
                .whereEqualTo("estado", "pendiente")
                .addSnapshotListener((snapshot, e) -> {
                    if (e != null || snapshot == null) return;
                    if (snapshot.isEmpty()) icon.clearColorFilter();
                    else icon.setColorFilter(ContextCompat.getColor(ctx, R.color.pink), PorterDuff.Mode.SRC_IN);
                });
    }

    public static void aceptarRaceImmediateMysqlAndFirestore(Context ctx, FirebaseFirestore db, String idRace)
    {
        aceptarRaceImmediateMysqlAndFirestore(ctx, db, idRace, "0");
    }

    /**
     * The server assigns the race to the driver first; then the detail screen marks its document
     * started with the driver, and the race starts once the server's message is confirmed.
     */
    public static void aceptarRaceImmediateMysqlAndFirestore(Context ctx, FirebaseFirestore db, String idRace, String dateCreated)
    {
        Api.ins(ctx).assignDriver(idRace, dateCreated, new L<Rsp>() {
            @Override
            public void onSuccess(Rsp rsp) {
                if (rsp.success()) {
                    ((VRacesImmediateDetail) ctx).aceptarRaceFirestore(idRace, rsp.msg);
                } else {
                    Alert.info(ctx, rsp.msg);
                }
            }

            @Override
            public void onError() {
                Util.alert(ctx, "Ocurrió un error");
            }
        });
    }
}
