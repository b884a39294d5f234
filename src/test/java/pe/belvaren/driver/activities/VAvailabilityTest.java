/*
 * Drives the availability screen end to end against the in-memory backend. In the first test,
 * driver 7 opens the screen from the main drawer, fills vehicle, zone, day and times through the
 * real widgets, and the test then reads what the backend stored and what a reopened screen shows.
 * openAvailability, choose and pickTime wrap those UI steps and need VMain on top, so they run
 * after host.launchApp. The second test seeds today's availability and a connected flag straight
 * into backend.db before launch, then waits for the app's startup to copy the availability into
 * the stored DriverGeolocalizacion.
 */
package pe.belvaren.driver.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AutoCompleteTextView;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;

import host.Host;

import java.time.LocalDate;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import pe.belvaren.conductor.R;
import pe.belvaren.driver.HostTest;
import pe.belvaren.driver.models.DriverGeolocalizacion;

public class VAvailabilityTest extends HostTest {

    /**
     * Runs the drawer item's action on the menu directly instead of opening the drawer, then
     * settles so the new activity is on top; the cast fails unless VMain was the top activity.
     */
    private VAvailability openAvailability() {
        ((VMain) host.top()).<NavigationView>findViewById(R.id.nav_view).getMenu()
                .performIdentifierAction(R.id.nav_availability, 0);
        host.settle();
        return (VAvailability) host.top();
    }

    private void choose(AutoCompleteTextView dropdown, int position) {
        // setText with filtering off shows the label without popping the suggestion list; the
        // listener call is what the screen reacts to, because setText alone fires no item click,
        // and the position doubles as the id as a list tap would pass.
        dropdown.setText(dropdown.getAdapter().getItem(position).toString(), false);
        dropdown.getOnItemClickListener().onItemClick(null, dropdown, position, position);
    }

    private void pickTime(VAvailability screen, int button, int hour, int minute) {
        screen.findViewById(button).performClick();
        host.settle();
        // The picker is taken as the newest dialog, so this needs the button click to have shown
        // exactly one new dialog.
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        // The positive button runs the screen's time callback with the hour and minute set just
        // above.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test public void anAvailabilityRegisteredIsKeptAndSeenAgain() {
        pref().setToken(backend.newToken(backend.byId("drivers", 7)));
        host.launchApp();
        VAvailability screen = openAvailability();
        AutoCompleteTextView vehicle = screen.findViewById(R.id.spIdVehicleAutocomplete);
        AutoCompleteTextView zone = screen.findViewById(R.id.spZonaAutocomplete);
        // Both adapters load asynchronously from the backend, and choose would throw on
        // getAdapter().getItem before they exist.
        assertTrue(host.await(() -> vehicle.getAdapter() != null && zone.getAdapter() != null, 10_000));
        choose(vehicle, 1);
        choose(zone, 1);
        screen.findViewById(R.id.tv_tomorrow).performClick();
        pickTime(screen, R.id.btnSelectEntrada, 8, 0);
        // An exit of 7:30 before the 8:00 entry makes the first save hit the order check.
        pickTime(screen, R.id.btnSelectSalida, 7, 30);
        screen.findViewById(R.id.btnSave).performClick();
        assertTrue(host.await(() -> dialogTexts().contains("La hora de salida debe ser posterior a la de entrada"), 10_000));
        // Closes the error, then only the exit time is corrected; the 8:00 entry is kept.
        ShadowDialog.getLatestDialog().dismiss();
        pickTime(screen, R.id.btnSelectSalida, 18, 30);
        screen.findViewById(R.id.btnSave).performClick();
        assertTrue(host.await(() -> dialogTexts().contains("Disponibilidad registrada"), 10_000));

        // Position 1 of each dropdown was stored as vehicle id 32 and zone "2", with times as date
        // plus " HH:mm:ss".
        JsonObject kept = backend.db.getAsJsonArray("availabilities").get(0).getAsJsonObject();
        // LocalDate.toString gives yyyy-MM-dd, the same form as the date part the backend stored.
        String tomorrow = LocalDate.now().plusDays(1).toString();
        assertEquals(tomorrow + " 08:00:00", kept.get("date_from").getAsString());
        assertEquals(tomorrow + " 18:30:00", kept.get("date_until").getAsString());
        assertEquals(32, kept.get("id_vehicle").getAsInt());
        assertEquals("2", kept.get("availability_zone").getAsString());

        // Finishing and reopening forces a fresh load from the backend instead of reusing the
        // first screen's state.
        screen.finish();
        VAvailability again = openAvailability();
        // Waits on the plate because the saved availability is fetched again; once it shows, zone
        // and both times must be there too.
        assertTrue(host.await(() -> Host.texts(again).contains("XYZ-789"), 10_000));
        String texts = Host.texts(again);
        assertTrue(texts, texts.contains("Aeropuerto") && texts.contains("08:00") && texts.contains("18:30"));
        // The tomorrow marker visible and today's invisible show the saved day was restored, not
        // just the times.
        assertEquals(View.VISIBLE, again.findViewById(R.id.iv_tomorrow).getVisibility());
        assertEquals(View.INVISIBLE, again.findViewById(R.id.iv_today).getVisibility());
    }

    @Test public void theCronOfAConnectedDriverKeepsTodaysAvailability() {
        String today = LocalDate.now().toString();
        JsonObject availability = new JsonObject();
        availability.addProperty("id", 1);
        availability.addProperty("id_driver", 7);
        availability.addProperty("id_vehicle", 31);
        availability.addProperty("availability_zone", "1");
        availability.addProperty("date_from", today + " 00:00:00");
        availability.addProperty("date_until", today + " 23:59:00");
        // A whole-day window for today, so the test's run time always falls inside it.
        backend.db.getAsJsonArray("availabilities").add(availability);
        // The driver is marked connected before launch, so the availability has to reach the
        // preferences without the availability screen ever being opened.
        backend.byId("drivers", 7).addProperty("conectado", 1);
        pref().setToken(backend.newToken(backend.byId("drivers", 7)));
        assertEquals(VMain.class, host.launchApp().getClass());
        // has_availability turns 1 once startup has stored the availability; both date strings are
        // then expected verbatim.
        assertTrue(host.await(() -> pref().getDriverGeolocalizacion().has_availability == 1, 10_000));
        DriverGeolocalizacion kept = pref().getDriverGeolocalizacion();
        assertEquals(today + " 00:00:00", kept.availability_date_from);
        assertEquals(today + " 23:59:00", kept.availability_date_until);
    }
}
