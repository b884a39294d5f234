/*
 * Robolectric tests of the trip screen VProcess, run against a seeded fake backend. Each test
 * seeds driver 7 and race 400, then launches the app so that its start-up check hands over to
 * VProcess. It then drives the screen with lock slides and taps on views and dialogs. Afterwards
 * it checks the stop and race states, the realtime database values and the texts shown. openRace
 * must run first because slide, tap and shows work on the activity it returns, and the dialog
 * helpers act on whichever dialog was shown last, so they must follow the tap that opened it.
 */
package pe.belvaren.driver.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.gson.JsonObject;

import host.Host;

import java.util.HashMap;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import pe.belvaren.conductor.R;
import pe.belvaren.driver.HostTest;
import pe.belvaren.driver.functions.FTracker;

public class VProcessTest extends HostTest {

    /** The seeded driver, whose race 400 is in process, opens the app: verify hands it over to VProcess. */
    private VProcess openRace() {
        return openRace("Ana Torres");
    }

    /**
     * The race id goes onto the driver record before the token is minted and the app launched, so
     * start-up finds a race in process. The wait lasts up to 10 seconds and ends once VProcess is
     * on top and the text shows either in its views or in a dialog. Callers pass their own text
     * when the race opens straight into a dialog, as the receipt test does.
     */
    private VProcess openRace(String shows) {
        JsonObject driver = backend.byId("drivers", 7);
        driver.addProperty("id_carrera", 400);
        pref().setToken(backend.newToken(driver));
        host.launchApp();
        host.runClock(1);
        assertTrue(host.await(() -> host.top() instanceof VProcess
                && (Host.texts(host.top()).contains(shows) || dialogTexts().contains(shows)), 10_000));
        return (VProcess) host.top();
    }

    /**
     * Tests both write to and read the object this returns: atStops seeds states on it, and later
     * asserts read the states after the app's calls.
     */
    private JsonObject race() {
        return backend.byId("races", 400);
    }

    private JsonObject stop(int i) {
        return race().getAsJsonArray("paradas").get(i).getAsJsonObject();
    }

    /** Seeds the stops' states, as if the race had got that far. */
    private void atStops(String first, String second) {
        stop(0).addProperty("estado", first);
        stop(1).addProperty("estado", second);
        // Setting the race itself to "esperando" goes with the stop states, so that the race looks
        // already under way.
        race().addProperty("estado", "esperando");
    }

    private boolean shows(VProcess vp, String text) {
        // Polls for up to 10 seconds and accepts the text from either the activity's views or any
        // dialog, because some steps answer with a dialog instead of a label.
        return host.await(() -> Host.texts(vp).contains(text) || dialogTexts().contains(text), 10_000);
    }

    /** The driver slides the lock's thumb to the end and lets go. */
    private void slide(VProcess vp) {
        View lock = vp.findViewById(R.id.lock);
        // All three events share one timestamp, and the move to x=5000 lies beyond any screen
        // width, so the thumb is carried to the end before release.
        long t = SystemClock.uptimeMillis();
        lock.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        lock.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 5000, 1, 0));
        lock.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 5000, 1, 0));
    }

    /** Taps a view of the screen, and lets the app answer. */
    private void tap(VProcess vp, int id) {
        vp.findViewById(id).performClick();
        // Settling after the click lets the app's backend calls and their callbacks finish before
        // the caller asserts.
        host.settle();
    }

    /** Taps the button of the dialog on top. */
    private void tapDialog(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        host.settle();
    }

    /** Taps what shows that text in the dialog on top (a button, or a list item). */
    private void tapDialog(String text) {
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The decor view is measured at exactly 1080 wide and at most 1920 tall, then laid out, so
        // that a list inside the dialog has created its item views before the search.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        View v = find(root, text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    /**
     * Depth-first search that returns the first view, in child order, whose whole text equals the
     * given text; it returns null when none matches.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test public void aRaceOfTwoStopsGoesThroughTheLockToPaid() {
        // An empty carreras/400 document is seeded so that the last checks can show that finishing
        // the race deleted it.
        FirebaseFirestore.getInstance().collection("carreras").document("400").set(new HashMap<>());
        VProcess vp = openRace();
        assertTrue(Host.texts(vp).contains("Jr. de la Unión 300, Lima"));
        assertTrue(Host.texts(vp).contains("Av. Larco 1000, Miraflores")); // mostrar_origen_destino
        assertTrue(shows(vp, "Camino al punto"));
        // Each slide moves one step: to the point ("camino_punto", driver state 2), waiting (3),
        // first stop done and second on its way, then second stop done (5) with the receipt-type
        // prompt.
        slide(vp);
        assertTrue(shows(vp, "En el punto"));
        assertEquals("camino_punto", stop(0).get("estado").getAsString());
        assertEquals(2L, rtdb("conductores/7/estado_conductor"));
        slide(vp);
        assertTrue(shows(vp, "Iniciar trayecto"));
        assertEquals("esperando", stop(0).get("estado").getAsString());
        assertEquals(3L, rtdb("conductores/7/estado_conductor"));
        slide(vp);
        assertTrue(shows(vp, "Completar servicio"));
        assertEquals("finalizado", stop(0).get("estado").getAsString());
        assertEquals("en_camino", stop(1).get("estado").getAsString());
        slide(vp);
        assertTrue(shows(vp, "¿Está seguro de que desea Boleta para este servicio? ID 400"));
        assertEquals("finalizado", stop(1).get("estado").getAsString());
        assertEquals(5L, rtdb("conductores/7/estado_conductor"));
        tapDialog("Sí, deseo Boleta");
        // With the Boleta confirmed, the summary shows the total S/ 31.00.
        assertTrue(Host.texts(vp).contains("S/ 31.00"));

        // the toll goes, and the total with it
        tap(vp, R.id.py_toll_remove);
        tapDialog(R.id.btn_positive);
        assertTrue(shows(vp, "S/ 25.50"));
        assertEquals(0, race().get("precio_peaje").getAsInt());
        tapDialog("Sí, deseo Boleta");

        vp.<RatingBar>findViewById(R.id.rating_bar).setRating(4);
        vp.<EditText>findViewById(R.id.review).setText("Muy amable");
        tap(vp, R.id.finish);
        // Finishing pays the race, stores the stars and review, clears id_carrera from the driver,
        // and leaves the tracker out of race. It also sets the realtime driver state back to 1 and
        // deletes the Firestore document.
        assertTrue(shows(vp, "Se ha completado el servicio"));
        assertEquals("pagado", race().get("estado").getAsString());
        assertEquals(4, race().get("estrellas").getAsInt());
        assertEquals("Muy amable", race().get("opinion").getAsString());
        assertFalse(backend.byId("drivers", 7).has("id_carrera"));
        assertFalse(FTracker.inRace());
        assertEquals(1L, rtdb("conductores/7/estado_conductor"));
        assertFalse(FirebaseFirestore.getInstance().collection("carreras").document("400").get().getResult().exists());
        tapDialog(R.id.btn_positive);
        // The awaited VMain must differ from the activity that the host recorded second, so a new
        // main screen instance is required.
        assertTrue(host.await(() -> host.top() instanceof VMain && host.top() != host.activities.get(1), 10_000));
        assertTrue(vp.isFinishing()); // the main screen opens in a fresh task
    }

    @Test public void aClientWhoDoesNotShowEndsTheRaceAsNoShowAndTheAppRestarts() {
        // Stop 0 is already waiting and tiempo_espera is 400. After one clock step the
        // not-appeared button must be visible.
        atStops("esperando", "pendiente");
        race().addProperty("tiempo_espera", 400);
        VProcess vp = openRace();
        host.runClock(1);
        assertEquals(View.VISIBLE, vp.findViewById(R.id.not_appear).getVisibility());
        tap(vp, R.id.not_appear);
        tapDialog("No aparece");
        assertTrue(shows(vp, "El cliente no se presentó en el punto de recojo"));
        assertEquals("noShow", race().get("estado").getAsString());
        assertFalse(backend.byId("drivers", 7).has("id_carrera"));
        tapDialog("OK");
        // Each start of the app adds a VSplash to the host's list. A second one means the app
        // restarted, and exactly two means it restarted only once.
        assertTrue(host.await(() -> host.activities.stream().filter(a -> a instanceof VSplash).count() > 1, 10_000));
        assertTrue(host.await(() -> host.top() instanceof VMain && host.top() != host.activities.get(1), 10_000));
        assertEquals(2, host.activities.stream().filter(a -> a instanceof VSplash).count()); // restarted once
    }

    @Test public void aStopAddedAtTheLastOneBecomesTheLast() {
        // With the first stop done and the driver waiting at the second, a stop added there
        // becomes a third stop. The parada_final flag moves from the second stop to the new one,
        // and the next slide sends the driver towards it.
        atStops("finalizado", "esperando");
        VProcess vp = openRace();
        tap(vp, R.id.agregar_parada);
        tapDialog(R.id.btn_positive);
        assertTrue(shows(vp, "Iniciar trayecto"));
        assertEquals(3, race().getAsJsonArray("paradas").size());
        assertFalse(stop(1).get("parada_final").getAsBoolean());
        assertTrue(race().getAsJsonArray("paradas").get(2).getAsJsonObject().get("parada_final").getAsBoolean());
        slide(vp);
        assertTrue(shows(vp, "Parada agregada por el conductor"));
        assertEquals("en_camino", race().getAsJsonArray("paradas").get(2).getAsJsonObject().get("estado").getAsString());
    }

    @Test public void twoPhotosAndTheSignatureGoUpWithTheStop() {
        atStops("esperando", "pendiente");
        VProcess vp = openRace();
        tap(vp, R.id.fotos);
        host.settle();
        Dialog photos = ShadowDialog.getLatestDialog();
        // Two picked images and a drawn signature are attached through the photos dialog. The
        // signature dialog opens on top of the photos dialog, which is why both dialog references
        // are held.
        photos.findViewById(R.id.choose_photo).performClick();
        host.pickImage(vp);
        photos.findViewById(R.id.choose_photo2).performClick();
        host.pickImage(vp);
        photos.findViewById(R.id.choose_sign).performClick();
        host.settle();
        Dialog sign = ShadowDialog.getLatestDialog();
        View pad = sign.findViewById(R.id.sign);
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 60, 40, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 90, 20, 0));
        sign.findViewById(R.id.accept).performClick();
        photos.findViewById(R.id.accept).performClick();
        // The message joins the dialog texts and the temporary file paths, so a failure shows
        // where the upload stopped.
        assertTrue(dialogTexts() + vp.tmp_path_photo + vp.tmp_path_photo2 + vp.tmp_path_sign, host.await(() -> backend.db.has("fotos_paradas"), 10_000));
        JsonObject fotos = backend.db.getAsJsonObject("fotos_paradas").getAsJsonObject("4001");
        assertTrue(fotos.getAsJsonObject("pic_foto").get("bytes").getAsInt() > 0);
        assertTrue(fotos.getAsJsonObject("pic_foto2").get("bytes").getAsInt() > 0);
        assertTrue(fotos.getAsJsonObject("pic_firma").get("archivo").getAsString().endsWith(".png"));
        assertTrue(host.await(() -> "La foto se guardó correctamente.".equals(ShadowToast.getTextOfLatestToast()), 10_000));
    }

    @Test public void withoutAStoredVehicleTheLockRefuses() {
        // Without id_vehiculo the stored vehicle is null, and the slide must be refused with a
        // message while the stop keeps its "camino_punto" state.
        backend.byId("drivers", 7).remove("id_vehiculo");
        atStops("camino_punto", "pendiente");
        VProcess vp = openRace();
        assertNull(pref().getVehiculo());
        slide(vp);
        assertTrue(shows(vp, "Conéctate con con vehículo para continuar"));
        assertEquals("camino_punto", stop(0).get("estado").getAsString());
    }

    @Test public void theClientIsMessagedCalledAndNavigatedTo() {
        VProcess vp = openRace();
        // Each action opens a dialog of options: a canned message is appended to the race's
        // mensajes, the call option starts a dial intent with the passenger's number, and Waze
        // gets a navigate URI with the pickup coordinates.
        tap(vp, R.id.message);
        tapDialog("Estoy en camino");
        assertTrue(host.await(() -> race().has("mensajes"), 10_000));
        assertEquals("Estoy en camino", race().getAsJsonArray("mensajes").get(0).getAsString());

        tap(vp, R.id.call);
        tapDialog("Llamar al número del pasajero");
        Intent dial = shadowOf(Host.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:999111222", dial.getDataString());

        tap(vp, R.id.navigate);
        tapDialog("Waze");
        assertEquals("waze://?ll=-12.0464,-77.0428&navigate=yes", shadowOf(Host.app()).getNextStartedActivity().getDataString());
    }
    @Test public void anotherReceiptIsSavedFromTheSummary() {
        // Both stops done while the race is still "en_camino" makes the screen open on the receipt
        // prompt. Choosing to change it leads to VEditComprobante, where saving a Factura stores
        // proof 1 and the client's tax data and restarts the app.
        atStops("finalizado", "finalizado");
        race().addProperty("estado", "en_camino");
        openRace("No, cambiar comprobante");
        tapDialog("No, cambiar comprobante");
        assertTrue(host.await(() -> host.top() instanceof VEditComprobante, 10_000));
        VEditComprobante edit = (VEditComprobante) host.top();
        edit.<android.widget.RadioButton>findViewById(R.id.rbFactura).performClick();
        edit.<EditText>findViewById(R.id.etPasajeroRuc).setText("20123456789");
        edit.<EditText>findViewById(R.id.etPasajeroRazonSocial).setText("Transportes Andinos SAC");
        edit.findViewById(R.id.btnFinalizarRace).performClick();
        assertTrue(host.await(() -> host.activities.stream().filter(a -> a instanceof VSplash).count() > 1, 10_000));
        assertEquals(1, race().get("proof").getAsInt());
        assertEquals("20123456789", race().getAsJsonObject("cliente_voucher").get("ruc").getAsString());
        assertEquals("Transportes Andinos SAC", race().getAsJsonObject("cliente_voucher").get("razon_social").getAsString());
    }
}
