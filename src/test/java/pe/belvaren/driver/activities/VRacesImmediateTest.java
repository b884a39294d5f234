/*
 * Robolectric tests of immediate races, which reach the app through the Firestore "carreras"
 * collection. clientWrites copies a backend race into a document, and VMain's icon is tinted while
 * a waiting document exists. The list shows only pending documents, and the detail accepts through
 * the backend before updating the document. online must run before the list or detail is opened,
 * because it launches the app and waits for VMain with the tracker available. Pushes from the
 * backend, delivered by the host, cover the central assigning a race and the client cancelling
 * one.
 */
package pe.belvaren.driver.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import host.Host;

import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import pe.belvaren.conductor.R;
import pe.belvaren.driver.HostTest;
import pe.belvaren.driver.functions.FTracker;

public class VRacesImmediateTest extends HostTest {

    /** The seeded driver, online on the backend since an earlier connect, starts the app. */
    private VMain online() {
        // Driver 7 is marked connected and given a stored FCM token and a session token before
        // launch, so start-up finds the driver available for immediate races.
        JsonObject me = backend.byId("drivers", 7);
        me.addProperty("conectado", 1);
        pref().setString("frb_token", "fcm-7");
        pref().setToken(backend.newToken(me));
        host.launchApp();
        assertTrue(host.await(() -> host.top() instanceof VMain, 10_000));
        assertTrue(FTracker.isAvailable());
        return (VMain) host.top();
    }

    /** The client's app writes its race into "carreras", as the backend knows it. */
    @SuppressWarnings("unchecked")
    private void clientWrites(int id) {
        // Gson turns the race JSON into a Map, so numbers become Double. The id is then replaced
        // by its string form before the document is written under that same id.
        Map<String, Object> doc = new Gson().fromJson(backend.byId("races", id), Map.class);
        doc.put("id", String.valueOf(id));
        doc(String.valueOf(id)).set(doc);
    }

    private static DocumentReference doc(String id) {
        return FirebaseFirestore.getInstance().collection("carreras").document(id);
    }

    private static Object field(String id, String name) {
        return doc(id).get().getResult().get(name);
    }

    private VRacesImmediate openList(VMain main) {
        main.findViewById(R.id.ic_immediate).performClick();
        assertTrue(host.await(() -> host.top() instanceof VRacesImmediate, 10_000));
        return (VRacesImmediate) host.top();
    }

    private VRacesImmediateDetail openDetail() {
        // Seeing the passenger's name means that the race has loaded into the detail.
        VRacesImmediateDetail detail = tap(listOf201());
        assertTrue(host.await(() -> Host.texts(detail).contains("Nombre de Pasajero: Ana Torres"), 10_000));
        return detail;
    }

    /** The list from VMain's icon, showing race 201. */
    private RecyclerView listOf201() {
        clientWrites(201);
        RecyclerView rv = openList(online()).findViewById(R.id.list_races);
        // Exactly one row is required, so only race 201 may count as pending.
        assertTrue(host.await(() -> rv.getChildCount() == 1, 10_000));
        return rv;
    }

    /** Taps the race in the list: its detail opens, the race still on its way. */
    private VRacesImmediateDetail tap(RecyclerView rv) {
        // The click goes to the card inside the row, not the row view. The wait ends once the
        // detail is on top, before its race has loaded.
        rv.getChildAt(0).findViewById(R.id.card).performClick();
        assertTrue(host.await(() -> host.top() instanceof VRacesImmediateDetail, 10_000));
        return (VRacesImmediateDetail) host.top();
    }

    /** Taps yes on the dialog on top: the app's own layout's button, else the dialog's. */
    private static void tapPositive() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Prefers a btn_positive from the app's own dialog layout. Otherwise it casts to
        // AlertDialog and uses its positive button, so any other dialog type throws.
        View own = d.findViewById(R.id.btn_positive);
        (own != null ? own : ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE)).performClick();
    }

    @Test public void theIconLightsWhileRacesWaitAndOpensTheListOfPendingDocumentsOnly() {
        VMain main = online();
        ImageView icon = main.findViewById(R.id.ic_immediate);
        // Writing race 202 alone leaves the icon untinted, and writing 201 tints it, so only some
        // documents count as waiting.
        clientWrites(202);
        host.settle();
        assertNull(icon.getColorFilter());
        clientWrites(201);
        assertTrue(host.await(() -> icon.getColorFilter() != null, 5_000));

        // The connected flag is changed on the backend, and the icon's click refuses with the
        // no-access dialog and stays on VMain. Once reconnected, the list opens showing only race
        // 201.
        backend.byId("drivers", 7).addProperty("conectado", 0);
        icon.performClick();
        assertTrue(host.await(() -> dialogTexts().contains(main.getString(R.string.no_access_immediate)), 10_000));
        assertEquals(VMain.class, host.top().getClass());

        backend.byId("drivers", 7).addProperty("conectado", 1);
        VRacesImmediate list = openList(main);
        RecyclerView rv = list.findViewById(R.id.list_races);
        assertTrue(host.await(() -> rv.getChildCount() == 1, 10_000));
        assertTrue(Host.texts(list).contains("ID: 201"));
        assertFalse(Host.texts(list).contains("ID: 202"));

        // Once the document leaves the pending state, its row disappears and the empty text shows.
        doc("201").update("estado", "iniciado"); // another driver took it
        assertTrue(host.await(() -> rv.getChildCount() == 0 && Host.texts(list).contains(list.getString(R.string.no_immediate)), 5_000));
    }

    @Test public void anAcceptAssignsTheRaceOnTheBackendAndUpdatesTheDocument() {
        VRacesImmediateDetail detail = openDetail();
        // Accepting takes two steps: the confirmation, then the "assigned" dialog. The race gets
        // driver 7 on the backend, and the document becomes "iniciado" with conductor.id stored as
        // a Long.
        assertTrue(Host.texts(detail).contains("Tarifa cliente: 18.5"));
        detail.findViewById(R.id.btnAceptar).performClick();
        host.settle();
        tapPositive();
        assertTrue(host.await(() -> dialogTexts().contains("Servicio 201 asignado"), 10_000));
        assertEquals(7, backend.byId("races", 201).get("id_conductor").getAsInt());
        assertEquals(201, backend.byId("drivers", 7).get("id_carrera").getAsInt());
        assertEquals("iniciado", field("201", "estado"));
        assertEquals(7L, ((Map<?, ?>) field("201", "conductor")).get("id"));

        // Tapping the assigned dialog starts VProcess. Idling the main looper lets the start go
        // through before the next started activity is read.
        tapPositive(); // the race goes on in VProcess, which the app starts
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(VProcess.class.getName(), shadowOf(Host.app()).peekNextStartedActivity().getComponent().getClassName());
        assertEquals(201, FTracker.id_carrera());
        assertTrue(detail.isFinishing());
    }

    @Test public void anAcceptBeforeTheRaceHasLoadedAsksNothing() {
        // tap returns before the race has loaded, so this click comes too early for the
        // confirmation question to appear.
        tap(listOf201()).findViewById(R.id.btnAceptar).performClick();
        assertFalse(dialogTexts().contains("¿Está seguro de tomar el servicio?"));
    }

    @Test public void aFailedEligibilityCheckDropsTheLoadingDialog() {
        RecyclerView list = listOf201();
        backend.route("/driver/me/canReceiveServiceImmediate", r -> null); // the server answers 404
        // The route is replaced before the detail opens, so its eligibility check fails. After
        // loading and settling, no progress dialog may still be showing.
        VRacesImmediateDetail detail = tap(list);
        assertTrue(host.await(() -> Host.texts(detail).contains("Nombre de Pasajero: Ana Torres"), 10_000));
        host.settle();
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog && d.isShowing()));
    }

    @Test public void aRaceAlreadyTakenIsRefusedWithTheMessage() {
        VRacesImmediateDetail detail = openDetail();
        // Driver 8 takes the race after the detail has loaded. The accept is refused with the
        // message, the document stays "pendiente", and the app stays on the detail with the driver
        // and tracker out of race.
        backend.byId("races", 201).addProperty("id_conductor", 8);
        detail.findViewById(R.id.btnAceptar).performClick();
        host.settle();
        tapPositive();
        assertTrue(host.await(() -> dialogTexts().contains("El servicio ya fue tomado por otro conductor"), 10_000));
        assertEquals("pendiente", field("201", "estado"));
        assertFalse(backend.byId("drivers", 7).has("id_carrera"));
        assertFalse(FTracker.inRace());
        assertEquals(VRacesImmediateDetail.class, host.top().getClass());
    }

    @Test public void aPushFromTheCentralAcceptsWithoutAsking() {
        // The document is written before launch. deliverPushes must report exactly one push, and
        // the app then shows the assigned dialog on the detail screen without asking first.
        clientWrites(201);
        online();
        backend.cmsAssignsImmediate(201, 7);
        assertEquals(1, host.deliverPushes(backend));
        assertTrue(host.await(() -> dialogTexts().contains("Servicio 201 asignado"), 10_000));
        assertEquals(VRacesImmediateDetail.class, host.top().getClass());
        assertEquals(7, backend.byId("races", 201).get("id_conductor").getAsInt());
        assertEquals("iniciado", field("201", "estado"));
    }

    @Test public void aCancelPushEndsTheRaceAndRestartsAtTheSplash() {
        // The race is assigned to driver 7 and in process before launch, so start-up sets the
        // tracker to race 201.
        JsonObject race = backend.byId("races", 201);
        race.addProperty("id_conductor", 7);
        race.addProperty("estado", "iniciado");
        backend.byId("drivers", 7).addProperty("id_carrera", 201);
        online();
        assertEquals(201, FTracker.id_carrera());

        backend.clientCancelsImmediate(201, "El pasajero ya no necesita el servicio");
        // The client's cancel push opens VRaceCancel. Going back must leave the tracker out of
        // race both right after the click and once VMain is on top, and the backend holds the race
        // as "cancelado".
        assertEquals(1, host.deliverPushes(backend));
        assertEquals(VRaceCancel.class, host.top().getClass());
        host.top().findViewById(R.id.btnBackMain).performClick();
        assertFalse(FTracker.inRace());
        assertTrue(host.await(() -> host.top() instanceof VMain, 10_000));
        assertFalse(FTracker.inRace());
        assertEquals("cancelado", backend.byId("races", 201).get("estado").getAsString());
    }
}
