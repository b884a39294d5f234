/*
 * Tests the online and offline transitions of VMain against three stores at once: the in-memory
 * backend, the Firebase node conductores/7 and the STracker service. openMain logs driver 7 in,
 * slide drags the lock's thumb, and online chains both with choosing vehicle 32 in
 * DChooseVehiculo, returning once the tracker service runs. Each way of going offline ends in
 * assertOffline, which checks the backend's conectado flag, FTracker, the node and the service.
 * pick and confirmYes walk the reasons dialog and the final confirmation, in that order.
 */
package pe.belvaren.driver.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import pe.belvaren.conductor.R;
import pe.belvaren.driver.HostTest;
import pe.belvaren.driver.dialogs.DChooseVehiculo;
import pe.belvaren.driver.functions.FTracker;
import pe.belvaren.driver.receivers.RLocation;
import pe.belvaren.driver.services.STracker;
import pe.belvaren.driver.utils.PushLocal;

/** Going online and offline on VMain's lock, tracking, inactivity and GPS off. */
public class VMainOnlineTest extends HostTest {

    /**
     * Returns driver 7's live JSON in the backend, so reads after a request see whatever the app
     * wrote into it, and changes made here reach the backend.
     */
    private JsonObject carlos() {
        return backend.byId("drivers", 7);
    }

    private VMain openMain() {
        pref().setToken(backend.newToken(carlos()));
        host.launchApp();
        assertTrue(host.await(() -> host.top() instanceof VMain, 10_000));
        return (VMain) host.top();
    }

    /** The driver slides the lock's thumb to the other end. */
    private void slide(VMain main, boolean on) {
        View thumb = main._lock.findViewById(R.id.thumb);
        long t = SystemClock.uptimeMillis();
        // Down, move and up share one timestamp; the thumb starts at x 0 to go on or 5000 to go
        // off and ends at the other, a distance meant to reach the track's end.
        thumb.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, on ? 0 : 5000, 0, 0));
        thumb.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, on ? 5000 : 0, 0, 0));
        thumb.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, on ? 5000 : 0, 0, 0));
    }

    private static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Slides the lock on and picks the second assigned vehicle (32). */
    private VMain online() {
        VMain main = openMain();
        slide(main, true);
        // The chooser's list fills asynchronously, and waiting for plate XYZ-789 makes sure the
        // second row exists before it is clicked.
        assertTrue(host.await(() -> dialog() instanceof DChooseVehiculo && dialogTexts().contains("XYZ-789"), 10_000));
        RecyclerView list = dialog().findViewById(R.id.list);
        // Measuring and laying out the list by hand makes the RecyclerView create its row views,
        // so getChildAt(1) returns the second row.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.getChildAt(1).performClick();
        // Callers rely on online returning only after STracker has started.
        assertTrue(host.await(() -> host.service(STracker.class) != null, 10_000));
        return main;
    }

    /** Taps the row of that name in the reasons dropdown. */
    private void pick(String name) {
        assertTrue(host.await(() -> dialogTexts().contains(name), 10_000));
        ListView lv = dialog().findViewById(R.id.reasonListView);
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            // Items are compared with equals, so the adapter has to hold the plain names shown;
            // every matching row is clicked.
            if (lv.getAdapter().getItem(i).equals(name)) lv.performItemClick(null, i, i);
        }
        host.settle();
    }

    private void confirmYes() {
        assertTrue(host.await(() -> dialogTexts().contains("¿Está seguro?"), 10_000));
        dialog().findViewById(R.id.btn_positive).performClick();
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> node(String path) {
        // A one-element array lets the anonymous listener hand the snapshot value out.
        Object[] value = new Object[1];
        DatabaseReference ref = FirebaseDatabase.getInstance().getReference(path);
        ValueEventListener l = new ValueEventListener() {
            @Override public void onDataChange(DataSnapshot s) {
                value[0] = s.getValue();
            }

            @Override public void onCancelled(DatabaseError e) {
            }
        };
        // Adding and removing at once yields data only because onDataChange runs inside
        // addValueEventListener here; a null return means no data at the path.
        ref.addValueEventListener(l);
        ref.removeEventListener(l);
        return (Map<String, Object>) value[0];
    }

    private void assertOffline() {
        // The flag and FTracker are awaited together, then the node and the service, since they
        // are torn down in separate steps; the settle lets the service's stop finish.
        assertTrue(host.await(() -> carlos().get("conectado").getAsInt() == 0 && !FTracker.isAvailable(), 10_000));
        assertNull(node("conductores/7"));
        host.settle();
        assertNull(host.service(STracker.class));
    }

    @Test public void goingOnlineConnectsTheChosenVehicleAndTheTrackerPostsEveryTiempoRastreo() {
        online();
        assertTrue(host.await(() -> carlos().get("conectado").getAsInt() == 1, 10_000));
        assertEquals(32, carlos().get("id_vehiculo").getAsInt());
        assertEquals(32, pref().getVehiculo().id);
        // The source names the code path that sent the phone info.
        assertEquals("VPermLocation - onPermissionsChecked", carlos().getAsJsonObject("info_telefono").get("source").getAsString());
        assertEquals(1L, node("conductores/7").get("conectado"));
        assertEquals("XYZ-789", node("conductores/7").get("placa"));
        // The foreground notification's title shows the tracker started in the available state.
        assertEquals("Disponible", shadowOf(host.service(STracker.class)).getLastForegroundNotification().extras.getString("android.title"));
        // The start command's post first, then one every tiempo_rastreo (10) seconds.
        assertTrue(host.await(() -> carlos().has("posicion") && carlos().getAsJsonObject("posicion").has("estado_app"), 10_000));
        // Clearing posicion after the first post makes the next one visible: none after 9 seconds,
        // then one at the 10th.
        carlos().remove("posicion");
        host.runClock(9);
        assertFalse(carlos().has("posicion"));
        host.runClock(1);
        assertTrue(host.await(() -> carlos().has("posicion"), 10_000));
    }

    @Test public void aDriverWithNoVehicleAssignedSeesTheEmptyStateAndStaysOffline() {
        // An empty vehiculos array replaces the seeded assignments, so the chooser shows only its
        // empty text.
        carlos().add("vehiculos", new JsonArray());
        VMain main = openMain();
        slide(main, true);
        assertTrue(host.await(() -> dialog() instanceof DChooseVehiculo
                && dialogTexts().contains(main.getString(R.string.empty_text)), 10_000));
        // Closing the chooser with no vehicle must leave the flag at 0, no node, tracking off and
        // no service.
        dialog().findViewById(R.id.close).performClick();
        host.settle();
        assertEquals(0, carlos().get("conectado").getAsInt());
        assertNull(node("conductores/7"));
        assertFalse(FTracker.isAvailable());
        assertNull(host.service(STracker.class));
    }

    @Test public void goingOfflineReportsTheReasonsAndDisconnectsEverywhere() {
        VMain main = online();
        assertTrue(host.await(() -> carlos().get("conectado").getAsInt() == 1, 10_000));
        slide(main, false);
        // The first pick is the disconnection reason and the second its application sub-reason,
        // stored as 4 and 2 in the report.
        pick("Problemas con el aplicativo");
        pick("El GPS no marca bien");
        confirmYes();
        assertOffline();
        JsonObject report = backend.db.getAsJsonArray("disconnection_reports").get(0).getAsJsonObject();
        assertEquals("4", report.get("id_disconnection_reason").getAsString());
        assertEquals("2", report.get("id_application_problem_reason").getAsString());
        assertEquals("32", report.get("id_vehicle").getAsString());
    }

    @Test public void aLocationResultReachesTheScreenTheNodeAndTheTrackersPost() {
        VMain main = online();
        LatLng[] camera = new LatLng[1];
        main.map.setOnCameraChangeListener(p -> camera[0] = p.target);
        // The location broadcast moves the camera and writes lng to the node at once; lat reaches
        // the backend only with the tracker's next timed post.
        host.deliverLocation(RLocation.ACTION, -12.0464, -77.0428);
        assertEquals(-12.0464, camera[0].latitude, 1e-9);
        assertEquals(-77.0428, (Double) node("conductores/7").get("lng"), 1e-9);
        // Ten seconds is one tiempo_rastreo period, enough for the next post to carry the
        // delivered position.
        host.runClock(10);
        assertTrue(host.await(() -> carlos().has("posicion")
                && carlos().getAsJsonObject("posicion").get("lat").getAsDouble() == -12.0464, 10_000));
    }

    @Test public void anInactiveDriverIsAskedAndAnsweringNoGoesOfflineWithTheReason() {
        // The app's inactivity limit is counted on the wall clock: a limit of 0 minutes asks at the first check.
        backend.db.getAsJsonObject("settings").addProperty("max_time_driver_some_location", 0);
        online();
        assertTrue(host.await(() -> dialogTexts().contains("¿Sigues activo?"), 10_000));
        // Besides the dialog, the question also goes out as a driver_still_active push.
        assertTrue(host.await(() -> backend.pushes.stream().anyMatch(p -> "driver_still_active".equals(p.get("type"))), 10_000));
        // Answering no opens the same reasons dialog, where Fin de turno is stored as reason 1.
        dialog().findViewById(R.id.buttonNegative).performClick();
        pick("Fin de turno");
        confirmYes();
        assertOffline();
        assertEquals("1", backend.db.getAsJsonArray("disconnection_reports").get(0).getAsJsonObject()
                .get("id_disconnection_reason").getAsString());
    }

    @Test public void switchingTheGpsOffWithoutARaceDisconnectsTheDriver() {
        online();
        assertTrue(host.await(() -> carlos().get("conectado").getAsInt() == 1, 10_000));
        host.gps(false);
        assertTrue(host.await(() -> dialogTexts().contains("Tu GPS parece estar deshabilitado"), 10_000));
        assertOffline();
        // Exactly one GPS-disabled push is expected, so the disconnect must not send the
        // notification twice.
        assertEquals(1, backend.pushes.stream().filter(p -> PushLocal.msgDisableGPS.equals(p.get("body"))).count());
    }
}
