/*
 * Tests how offers reach an online driver. Setting buscar_conductor on a backend record makes the
 * backend queue a push, the host delivers it, and ActivityRequests shows the offer for accept,
 * reject or timeout. Setup logs in seeded driver 7, marked connected and given an FCM token.
 * offered triggers and delivers one offer. starts watches for a started screen without running it,
 * and markers counts a map's markers through reflection. Backend records are edited while holding
 * the backend object's monitor, so an edit cannot interleave with code that synchronizes on that
 * same object.
 */
package pe.belvaren.driver.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.gson.JsonObject;

import host.Host;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import pe.belvaren.conductor.R;
import pe.belvaren.driver.HostTest;
import pe.belvaren.driver.functions.FTracker;

/** Race and group offers that reach an online driver by push, and their answers. */
public class ActivityRequestsTest extends HostTest {

    private JsonObject carlos;

    /** The seeded driver, online from an earlier connect, starts the app; his device has an FCM token. */
    @Before public void online() {
        carlos = backend.byId("drivers", 7);
        // Marks the driver as connected on the backend so that he starts online and can receive
        // offers.
        carlos.addProperty("conectado", 1);
        // The FCM token is registered before launch so the assertion below can confirm that the
        // app sent it to the backend during startup.
        host.newFcmToken("fcm-carlos");
        pref().setToken(backend.newToken(carlos));
        assertTrue(host.launchApp() instanceof VMain);
        assertEquals("fcm-carlos", carlos.get("token_fcm").getAsString());
    }

    /** The central puts the race (or group) up; the backend pushes the offer and the device shows it. */
    private ActivityRequests offered(String list, int id) {
        synchronized (backend) {
            backend.byId(list, id).addProperty("buscar_conductor", 1);
        }
        // The backend makes the push on its own schedule, so the test polls for up to 5 seconds
        // before delivering.
        assertTrue(host.await(() -> !backend.pushes.isEmpty(), 5_000));
        assertEquals(1, host.deliverPushes(backend));
        assertTrue(host.top() instanceof ActivityRequests);
        return (ActivityRequests) host.top();
    }

    /** Runs the main thread until the app starts the screen; the start is checked, the screen itself not run. */
    private static boolean starts(Class<?> screen) throws InterruptedException {
        // Polls every 20 ms for up to 10 seconds and idles the main looper on each round so that
        // posted work runs.
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            // peek leaves the intent queued, so the started screen is detected without being
            // launched.
            Intent next = Shadows.shadowOf(Host.app()).peekNextStartedActivity();
            if (next != null && next.getComponent().getClassName().equals(screen.getName())) return true;
        }
        return false;
    }

    /** The app restarts at VSplash, whose verify then hands the race in process to VProcess (issue L). */
    @Test public void anAcceptedOfferIsTheDriversRaceAndTheAppRestartsWithIt() throws Exception {
        ActivityRequests screen = offered("races", 101);
        assertTrue(Host.texts(screen).contains("Jr. de la Unión 300, Lima"));
        assertTrue(Host.texts(screen).contains("Ana"));
        // circle is the accept control.
        screen.findViewById(R.id.circle).performClick();
        assertTrue(screen.isFinishing());
        assertTrue(starts(VSplash.class));
        assertEquals(7, backend.byId("races", 101).get("id_conductor").getAsInt());
        // Accepting writes the driver and vehicle ids onto the race and the race id onto the
        // driver.
        assertEquals(31, backend.byId("races", 101).get("id_vehiculo").getAsInt());
        assertEquals(101, carlos.get("id_carrera").getAsInt());
    }

    @Test public void aRejectedOfferIsNotOfferedAgain() {
        ActivityRequests screen = offered("races", 101);
        screen.findViewById(R.id.reject).performClick();
        assertTrue(screen.isFinishing());
        JsonObject race = backend.byId("races", 101);
        // The rejection is written asynchronously into the first entry of the race's offers.
        assertTrue(host.await(() -> race.getAsJsonArray("ofertas").get(0).getAsJsonObject().has("rechazada"), 5_000));
        // No new push for 2.5 seconds shows that the backend does not offer the race to this
        // driver again.
        assertFalse(host.await(() -> !backend.pushes.isEmpty(), 2_500));
        assertFalse(race.has("id_conductor"));
    }

    @Test public void rejectingTheFirstOfTwoOffersShowsTheNext() {
        synchronized (backend) {
            backend.byId("races", 101).addProperty("buscar_conductor", 1);
            backend.byId("grupos", 150).addProperty("buscar_conductor", 1);
        }
        assertTrue(host.await(() -> backend.pushes.size() == 2, 5_000));
        assertEquals(2, host.deliverPushes(backend));
        ActivityRequests screen = (ActivityRequests) host.top();
        assertTrue(Host.texts(screen).contains("Jr. de la Unión 300, Lima"));
        screen.findViewById(R.id.reject).performClick();
        // A second offer is queued, so rejecting the first keeps the screen open and shows the
        // next offer. Only rejecting the last one finishes the screen.
        assertFalse(screen.isFinishing());
        assertTrue(Host.texts(screen).contains("Minera Andina"));
        Shadows.shadowOf(Looper.getMainLooper()).idle(); // the button takes a tap a frame
        screen.findViewById(R.id.reject).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test public void theCountdownsEndClosesTheOffer() {
        ActivityRequests screen = offered("races", 101);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertFalse(screen.isFinishing());
        // The offer is still open after 10 seconds. After 11 more, 21 seconds in all, the
        // countdown has ended.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertTrue(screen.isFinishing());
    }

    @Test public void anOfferTakenByAnotherDriverIsRefusedWithTheMessage() {
        ActivityRequests screen = offered("races", 101);
        synchronized (backend) {
            // Driver 10 takes the race after the offer is shown and before the tap.
            backend.byId("races", 101).addProperty("id_conductor", 10);
        }
        screen.findViewById(R.id.circle).performClick();
        assertTrue(host.await(() -> "El servicio ya fue tomado por otro conductor".equals(ShadowToast.getTextOfLatestToast()), 5_000));
        assertEquals(10, backend.byId("races", 101).get("id_conductor").getAsInt());
        // A refused accept leaves the driver with no race on the backend and no race tracked on
        // the device.
        assertFalse(carlos.has("id_carrera"));
        assertFalse(FTracker.inRace());
    }

    @Test public void anAcceptedGroupListsItsRacesAndATapStartsOne() throws Exception {
        ActivityRequests screen = offered("grupos", 150);
        assertTrue(Host.texts(screen).contains("Minera Andina"));
        screen.findViewById(R.id.circle).performClick();
        assertTrue(host.await(() -> host.top() instanceof VGrupo, 10_000));
        assertTrue(host.await(() -> { // the group's races arrive, and a frame lays the list out
            // Each round idles 20 ms of main-looper time so that the arrived races are laid out
            // before the texts are read.
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return Host.texts(host.top()).contains("Av. La Marina 2000, San Miguel");
        }, 10_000));
        assertEquals(7, backend.byId("grupos", 150).get("id_conductor").getAsInt());
        // Accepting the group also assigns the driver to its races, as race 112 shows.
        assertEquals(7, backend.byId("races", 112).get("id_conductor").getAsInt());

        RecyclerView list = host.top().findViewById(R.id.list);
        assertEquals(2, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(starts(VProcess.class));
        // The first row is race 111, which becomes the tracked race when VProcess starts.
        assertEquals(111, FTracker.id_carrera());
    }

    /** A notification without its title, or an offer that comes as data alone, is still handled. */
    @Test public void aPushWithoutTitleOrWithDataAloneIsStillHandled() {
        // The title is null, and the alert dialog must still show the body.
        backend.push(carlos, "push_alert_dialog", null, "Revisa tus documentos", "");
        assertEquals(1, host.deliverPushes(backend));
        assertTrue(dialogTexts().contains("Revisa tus documentos"));

        synchronized (backend) {
            backend.byId("races", 101).addProperty("buscar_conductor", 1);
        }
        assertTrue(host.await(() -> !backend.pushes.isEmpty(), 5_000));
        // Clearing the title and the body leaves only the data part of the offer push.
        backend.pushes.get(0).put("title", null);
        backend.pushes.get(0).put("body", null);
        assertEquals(1, host.deliverPushes(backend));
        assertTrue(host.top() instanceof ActivityRequests);
    }

    /** The origin starts the navigation; paused, as when the driver leaves it, and resumed, the screen reloads with one marker for the origin and each race. */
    @Test public void theGroupsOriginStartsTheNavigationAndAResumeRedrawsItsMarkersOnce() throws Exception {
        offered("grupos", 150).findViewById(R.id.circle).performClick();
        assertTrue(host.await(() -> host.top() instanceof VGrupo, 10_000));
        VGrupo grupo = (VGrupo) host.top();
        assertTrue(host.await(() -> Host.texts(grupo).contains("Av. Javier Prado Este 4200, Surco"), 10_000));
        grupo.findViewById(R.id.origen_cont).performClick();
        // Tapping the origin fires a navigation intent to the origin's coordinates.
        assertEquals("google.navigation:q=-12.0862,-76.9761", Shadows.shadowOf(Host.app()).getNextStartedActivity().getDataString());
        // Three markers: the origin, plus one for each of the group's two races.
        assertEquals(3, markers(grupo));

        // Pausing and resuming reloads the screen. The count has to stay 3, not a second set
        // stacked on the first.
        host.leaveAndReturn(grupo);
        // Cargando shows while the reload runs, so its absence means the reload has finished.
        assertTrue(host.await(() -> !Host.texts(grupo).contains("Cargando"), 10_000));
        assertEquals(3, markers(grupo));
    }

    /** The markers on the stand-in map of the screen's map_cont. */
    private static int markers(Activity screen) throws Exception {
        MapView view = (MapView) screen.<ViewGroup>findViewById(R.id.map_cont).getChildAt(0);
        // Reads the private fields map and markers by name from the map classes on the test
        // classpath.
        Field map = MapView.class.getDeclaredField("map");
        Field markers = GoogleMap.class.getDeclaredField("markers");
        map.setAccessible(true);
        markers.setAccessible(true);
        return ((List<?>) markers.get(map.get(view))).size();
    }

    @Test public void aStoredAvailabilityPushIsShownByVMainAndItsAnswerRecorded() {
        // The data payload carries the zone id and an HTML body, and the dialog shows the body
        // with its tags removed.
        backend.push(carlos, "alert_availability_new_assignment", "Disponibilidad", "Tienes un cambio de zona",
                "{\"id\":\"5\",\"id_zone\":\"2\",\"body\":\"Mañana te toca la zona <b>Aeropuerto</b>\"}");
        assertEquals(1, host.deliverPushes(backend));
        assertTrue(host.top() instanceof VMain);
        assertTrue(dialogTexts().contains("Mañana te toca la zona Aeropuerto"));
        // After the stored push is shown it is cleared, so its type reads null.
        assertNull(pref().getPushFCM().getType());

        ShadowDialog.getLatestDialog().findViewById(R.id.buttonPositive).performClick();
        // The positive button records confirmation 1 for zone 2 on the backend.
        assertTrue(host.await(() -> backend.db.has("respuestas_disponibilidad"), 5_000));
        JsonObject answer = backend.db.getAsJsonArray("respuestas_disponibilidad").get(0).getAsJsonObject();
        assertEquals("1", answer.get("confirmation").getAsString());
        assertEquals("2", answer.get("id_zone").getAsString());
    }
}
