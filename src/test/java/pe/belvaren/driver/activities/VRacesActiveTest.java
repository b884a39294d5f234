/*
 * Robolectric tests of the driver's assigned races: the list opened from the drawer, its rows, the
 * detail screen, and starting, editing and cancelling a race. Before each test, driver 7 is marked
 * connected on the backend and given a session token, and each test then launches the app itself.
 * openList goes through VMain's drawer and waits for rows, and openDetail launches the app, opens
 * the list and clicks the row showing the wanted id. The seeded races 300, 301, 400 and 501 set
 * the counts that the asserts expect.
 */
package pe.belvaren.driver.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;

import host.Host;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import pe.belvaren.conductor.R;
import pe.belvaren.driver.HostTest;
import pe.belvaren.driver.enums.SystemEnum;
import pe.belvaren.driver.functions.FTracker;

/** The driver's assigned races: the list from the drawer, the detail, start and cancel. */
public class VRacesActiveTest extends HostTest {

    /**
     * The backend's record for driver 7, kept so that tests can change it after opening screens or
     * remove it to end the session.
     */
    private JsonObject carlos;

    /** Carlos is online (the backend says so at verify) and has a session. */
    @Before public void online() {
        carlos = backend.byId("drivers", 7);
        carlos.addProperty("conectado", 1);
        pref().setToken(backend.newToken(carlos));
    }

    private void tapScheduledTrips() {
        assertTrue(host.await(() -> host.top() instanceof VMain, 10_000));
        NavigationView nav = host.top().findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(R.id.nav_scheduled_trips, 0);
    }

    private VRacesActive openList() {
        tapScheduledTrips();
        assertTrue(host.await(() -> host.top() instanceof VRacesActive, 10_000));
        VRacesActive list = (VRacesActive) host.top();
        // The wait for rows is not asserted, so an empty list still returns; the empty-list test
        // depends on this.
        host.await(() -> ((RecyclerView) list.findViewById(R.id.list)).getChildCount() > 0, 5_000);
        return list;
    }

    private VRacesActiveDetail openDetail(int id) {
        host.launchApp();
        RecyclerView list = openList().findViewById(R.id.list);
        // Only the row views currently laid out are searched, and every one showing "ID: n" is
        // clicked.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Host.texts(list.getChildAt(i)).contains("ID: " + id)) list.getChildAt(i).performClick();
        }
        assertTrue(host.await(() -> host.top() instanceof VRacesActiveDetail, 10_000));
        return (VRacesActiveDetail) host.top();
    }

    /**
     * Assumes that the latest dialog is an androidx AlertDialog and clicks its positive button.
     */
    private static void yes() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test public void theDrawerListsTheDriversAssignedRacesThatAreNotOver() {
        host.launchApp();
        RecyclerView list = openList().findViewById(R.id.list);
        assertEquals(4, list.getAdapter().getItemCount()); // 300, 301, the race in process 400 and the booked 501
        View row = list.getChildAt(0);
        String texts = Host.texts(row);
        assertTrue(texts, texts.contains("ID: 300") && texts.contains("Av. Abancay 350, Lima"));
        assertTrue(texts.contains("P2: Aeropuerto Jorge Chávez, Callao") && texts.contains("Lleva dos maletas"));
        assertTrue(texts.contains("Cliente VIP: llegar 10 min antes") && texts.contains("Pendiente"));
        // After scrolling, race 301 must show. The colour checks then read the first row's view
        // captured before the scroll: the note's background and the state badge's colour.
        list.scrollToPosition(1);
        assertTrue(host.await(() -> Host.texts(list).contains("ID: 301"), 5_000));
        assertEquals(Color.parseColor("#C2185B"),
                ((ColorDrawable) row.findViewById(R.id.msg_llamativo_driver).getBackground()).getColor());
        assertEquals(Color.parseColor("#F5A623"),
                ((GradientDrawable) row.findViewById(R.id.state).getBackground()).getColor().getDefaultColor());
    }

    /** The central takes the note, the comment and the system off race 300 while the driver is away. */
    @Test public void aRowShowsNoNoteCommentOrSystemBoxThatItsRaceNoLongerHas() {
        JsonObject race = backend.byId("races", 300);
        race.addProperty("id_system", SystemEnum.CRAFTECH.getValue());
        host.launchApp();
        VRacesActive list = openList();
        View row = list.<RecyclerView>findViewById(R.id.list).getChildAt(0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.box_craftech).getVisibility());
        // The three fields are removed while holding the backend's monitor, so code that
        // synchronizes on the backend never sees a record with only some of them gone.
        synchronized (backend) {
            race.remove("msg_llamativo_driver_obj");
            race.remove("comentario_conductor");
            race.remove("id_system");
        }
        // Leaving and returning makes the list reload. The same row view must then hide the note,
        // comment and system boxes, and the removed note text must no longer show.
        host.leaveAndReturn(list);
        assertTrue(host.await(() -> row.findViewById(R.id.box_msg_llamativo_driver).getVisibility() == View.GONE
                && row.findViewById(R.id.text_comentario_cond).getVisibility() == View.GONE
                && row.findViewById(R.id.box_craftech).getVisibility() == View.GONE, 5_000));
        assertFalse(Host.texts(row).contains("Lleva dos maletas"));
    }

    @Test public void withNoOpenRaceTheListIsEmptyAndAnEndedSessionGoesBackToLogin() {
        // Each of the four seeded races is moved to an ended state, so the list shows its empty
        // text. Once the driver record is removed from the backend, opening the list again leads
        // to the login screen.
        backend.byId("races", 300).addProperty("estado", "finalizado");
        backend.byId("races", 301).addProperty("estado", "cancelado");
        backend.byId("races", 501).addProperty("estado", "cancelado");
        backend.byId("races", 400).addProperty("estado", "pagado");
        host.launchApp();
        VRacesActive list = openList();
        assertTrue(host.await(() -> Host.texts(list).contains(list.getString(R.string.empty_text)), 5_000));
        list.finish();
        backend.db.getAsJsonArray("drivers").remove(carlos);
        tapScheduledTrips();
        assertTrue(host.await(() -> host.top() instanceof VLogin, 10_000));
    }

    @Test public void theDetailSentToTheBackgroundReportsTheAppPaused() {
        VProcess.lifeCycleVProcess = 3; // a fresh process: no trip screen left by an earlier test
        VRacesActiveDetail detail = openDetail(300);
        Instrumentation system = InstrumentationRegistry.getInstrumentation();
        // The screens under the detail stopped when it covered them, as the system does.
        for (Activity a : host.activities) {
            if (a != detail && !a.isFinishing()) {
                system.callActivityOnPause(a);
                system.callActivityOnStop(a);
            }
        }
        assertEquals(1L, rtdb("conductores/7/estado_app_new"));
        system.callActivityOnPause(detail);
        system.callActivityOnStop(detail);
        assertEquals(2L, rtdb("conductores/7/estado_app_new"));
    }

    @Test public void startingAPendingRaceOpensTheTripAndTheBackendHoldsItInProcess() {
        VRacesActiveDetail detail = openDetail(300);
        assertTrue(Host.texts(detail).contains("Minera Andina SAC"));
        // The detail draws three star views for race 300. Starting it, once confirmed, opens
        // VProcess and marks the race "iniciado". The driver and the tracker then both hold id
        // 300.
        assertEquals(3, detail.<android.widget.LinearLayout>findViewById(R.id.estrellas_box).getChildCount());
        detail.findViewById(R.id.btnIniciarViaje).performClick();
        yes();
        assertTrue(host.await(() -> host.top() instanceof VProcess, 10_000));
        assertEquals(300, carlos.get("id_carrera").getAsInt());
        assertEquals("iniciado", backend.byId("races", 300).get("estado").getAsString());
        assertEquals(300, FTracker.id_carrera());
    }

    @Test public void aStartIsRefusedWhileAnotherRaceIsInProcess() {
        VRacesActiveDetail detail = openDetail(300);
        // The other race is put in process only after the detail has opened, so it is the check
        // made on the start click that refuses. Race 300 stays "pendiente" and the screen stays on
        // the detail.
        carlos.addProperty("id_carrera", 301);
        backend.byId("races", 301).addProperty("estado", "iniciado");
        detail.findViewById(R.id.btnIniciarViaje).performClick();
        yes();
        assertTrue(host.await(() -> dialogTexts().contains("Tienes otro servicio en proceso"), 10_000));
        assertEquals("pendiente", backend.byId("races", 300).get("estado").getAsString());
        assertEquals(301, carlos.get("id_carrera").getAsInt());
        assertEquals(VRacesActiveDetail.class, host.top().getClass());
    }

    @Test public void aRaceOfAnotherPlatformOffersNeitherEditNorCancel() {
        // Without id_plataforma the race counts as another platform's, so both edit and cancel are
        // hidden.
        backend.byId("races", 300).remove("id_plataforma");
        VRacesActiveDetail detail = openDetail(300);
        assertEquals(View.GONE, detail.findViewById(R.id.btnEditarViaje).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.btnCancelarViaje).getVisibility());
    }

    @Test public void editOpensTheServiceFormWithTheRace() {
        View edit = openDetail(300).findViewById(R.id.btnEditarViaje);
        assertEquals(View.VISIBLE, edit.getVisibility());
        edit.performClick();
        assertTrue(host.await(() -> host.top() instanceof VNewServices, 10_000));
        // The form receives the race as JSON in the Race_key extra, checked here by its "id":300
        // member.
        assertTrue(host.top().getIntent().getStringExtra("Race_key").contains("\"id\":300"));
    }

    @Test public void aCancelWithAReasonRemovesTheRaceFromTheList() {
        VRacesActiveDetail detail = openDetail(300);
        detail.findViewById(R.id.btnCancelarViaje).performClick();
        yes();
        assertTrue(host.await(() -> host.top() instanceof VMotivoCancelRace, 10_000));
        VMotivoCancelRace motivo = (VMotivoCancelRace) host.top();
        // Reason index 2 in the dropdown is stored as "Falla del vehículo". Once cancelled, race
        // 300 drops out of the list while 301 stays.
        motivo.<Spinner>findViewById(R.id.dropdownMotivoCancel).setSelection(2);
        motivo.findViewById(R.id.btnCancelRace).performClick();
        assertTrue(host.await(() -> "cancelado".equals(backend.byId("races", 300).get("estado").getAsString()), 10_000));
        assertEquals("Falla del vehículo", backend.byId("races", 300).get("motivo_cancelado").getAsString());
        String texts = Host.texts(openList().findViewById(R.id.list));
        assertTrue(texts, texts.contains("ID: 301"));
        assertFalse(texts.contains("ID: 300"));
    }
}
