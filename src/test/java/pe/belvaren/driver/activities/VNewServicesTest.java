/*
 * Drives VNewServices end to end, opened from the drawer or in edit mode with a backend race.
 * Dates and plates are picked in the form, places through VAutocomplete, VSearch or VChoosePoint,
 * and then the fare shown and the race saved to the backend are checked. openForm and edit both
 * end in loaded, which waits for the plate spinner's three entries. A child activity finishes
 * first and only then does host.returnResult deliver its result, so every place step waits on
 * isFinishing. The validation tests check that an incomplete form never leaves its race tab.
 */
package pe.belvaren.driver.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import host.Host;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import pe.belvaren.conductor.R;
import pe.belvaren.driver.HostTest;
import pe.belvaren.driver.activities.maps.VAutocomplete;
import pe.belvaren.driver.activities.maps.VChoosePoint;
import pe.belvaren.driver.activities.maps.VSearch;

public class VNewServicesTest extends HostTest {

    /** Logged in, from the main screen's drawer to the form, with its lists loaded. */
    private VNewServices openForm() {
        pref().setToken(backend.newToken(backend.byId("drivers", 7)));
        Activity main = host.launchApp();
        // The drawer item's action is run on the menu directly, without opening the drawer.
        main.<NavigationView>findViewById(R.id.nav_view).getMenu().performIdentifierAction(R.id.nav_new_services, 0);
        assertTrue(host.await(() -> host.top() instanceof VNewServices, 10_000));
        return loaded((VNewServices) host.top());
    }

    private VNewServices loaded(VNewServices form) {
        Spinner placas = form.findViewById(R.id.spPlacaVehiculo);
        // The count of 3 includes position 0, which schedule uses to leave no plate picked.
        assertTrue(host.await(() -> placas.getAdapter() != null && placas.getAdapter().getCount() == 3, 10_000));
        host.settle();
        return form;
    }

    /** A scheduled service on the plate at that position, for the date picked in WDateTimePicker. */
    private void schedule(VNewServices form, int plate) {
        form.findViewById(R.id.rbProgramar).performClick();
        form.<Spinner>findViewById(R.id.spPlacaVehiculo).setSelection(plate);
        host.settle();
        form.findViewById(R.id.btnSelectFechaProgramado).performClick();
        host.settle();
        // Date and time pickers open one after the other, each read as the newest dialog after a
        // settle; month 0 is January, so this sets 15 January 2027 at 10:30.
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(2027, 0, 15);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.settle();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(10, 30);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.settle();
    }

    /** Taps origin or destination: VAutocomplete opens. */
    private VAutocomplete autocomplete(VNewServices form, int button) {
        form.findViewById(button).performClick();
        host.settle();
        return (VAutocomplete) host.top();
    }

    /** Types in VAutocomplete, picks its first place and hands the point back to the form. */
    private void pickPlace(VNewServices form, int button, String text) {
        VAutocomplete search = autocomplete(form, button);
        search.<EditText>findViewById(R.id.search).setText(text);
        tapFirst(search.findViewById(R.id.list));
        // VAutocomplete finishes itself on a pick, and returnResult then hands its result to the
        // form, which would not see the place otherwise.
        assertTrue(host.await(search::isFinishing, 10_000));
        host.returnResult(search);
    }

    private void tapFirst(RecyclerView list) {
        assertTrue(host.await(() -> list.getChildCount() > 0, 10_000));
        list.getChildAt(0).performClick();
    }

    private static String text(Activity a, int id) {
        return Host.texts(a.findViewById(id)).trim();
    }

    private static void ok() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test public void aScheduledServiceIsBookedEndToEndAndAssignedToTheDriver() {
        VNewServices form = openForm();
        schedule(form, 1);
        pickPlace(form, R.id.origin, "aeropuerto");
        pickPlace(form, R.id.destination, "kennedy");
        // The fare is requested only once both points are set, so the total is awaited; the
        // driver's share is shown beside it.
        assertTrue(host.await(() -> text(form, R.id.tvPrecioTotal).equals("S/ 25.24"), 10_000));
        assertEquals("S/ 20.19", text(form, R.id.tvTarifaConductor));
        assertEquals("Av. Elmer Faucett s/n, Callao Aeropuerto Internacional Jorge Chávez", text(form, R.id.origin));

        form.<EditText>findViewById(R.id.etPasajero).setText("Ana Torres");
        form.<EditText>findViewById(R.id.etPasajeroPhone).setText("987111222");
        // Next moves race tab to voucher tab, voucher to summary, and the third press submits;
        // each tab's fields are filled before its Next.
        form.findViewById(R.id.btnNext).performClick();
        form.findViewById(R.id.rbBoleta).performClick();
        form.<EditText>findViewById(R.id.etPasajeroDni).setText("45678912");
        form.<EditText>findViewById(R.id.etPasajeroEmail).setText("ana@cliente.example");
        form.findViewById(R.id.btnNext).performClick();
        host.settle();
        // The summary reads voucher type, total and button on consecutive lines.
        assertTrue(Host.texts(form).contains("Boleta\nS/ 25.24\nGenerar servicio"));
        // Counting races before submitting proves exactly one was added, which is then taken as
        // the last one.
        int before = backend.db.getAsJsonArray("races").size();
        form.findViewById(R.id.btnNext).performClick();
        assertTrue(host.await(() -> dialogTexts().contains("Servicio generado"), 10_000));
        String done = dialogTexts();
        ok();
        // After OK the app opens VRacesActive and finishes the form.
        assertTrue(host.await(() -> host.activities.stream().anyMatch(a -> a instanceof VRacesActive), 10_000));
        assertTrue(form.isFinishing());

        JsonArray races = backend.db.getAsJsonArray("races");
        assertEquals(before + 1, races.size());
        JsonObject race = races.get(races.size() - 1).getAsJsonObject();
        assertTrue(done.contains("#" + race.get("id").getAsInt()));
        assertEquals(7, race.get("id_conductor").getAsInt());
        // Plate position 1 books vehicle 31; the race belongs to the logged-in driver 7 and starts
        // pending.
        assertEquals(31, race.get("id_vehiculo").getAsInt());
        assertEquals("pendiente", race.get("estado").getAsString());
        assertTrue(race.get("fecha_programado_text").getAsString().startsWith("2027-01-15 10:30"));
        assertTrue(race.get("fecha_programado").getAsLong() > 0);
        assertEquals("Parque Kennedy", race.getAsJsonObject("destino").get("name").getAsString());
        assertEquals("25.24", race.get("precio_total").getAsString());
        assertEquals("45678912", race.getAsJsonObject("cliente").get("dni").getAsString());
        assertEquals("Ana Torres", race.get("pasajero").getAsString());
        // VRacesActive lists it: the whole list laid out, as a user scrolls through it.
        RecyclerView list = host.top().findViewById(R.id.list);
        assertTrue(host.await(() -> list.getAdapter().getItemCount() > 0, 10_000));
        // A 20,000-pixel-tall layout makes the RecyclerView bind every row, so the new race's row
        // is there wherever it sits.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20_000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 20_000);
        assertTrue(Host.texts(list).contains("ID: " + race.get("id").getAsInt()));
    }

    /** A late answer to a shortened query is dropped; an answer flagged not ok (the session ended) shows the error with its retry. */
    @Test public void thePlaceSearchShowsOnlyTheAnswerToTheFieldsTextAndAFailedOneAsAnError() {
        VAutocomplete search = autocomplete(openForm(), R.id.origin);
        EditText query = search.findViewById(R.id.search);
        query.setText("aeropuerto");
        // The two setText calls without settling leave both queries in flight; only the answer for
        // "ae", which has no places, may be shown.
        query.setText("ae");
        host.settle();
        assertTrue(Host.texts(search).contains("Sin resultados"));
        assertEquals(0, search.<RecyclerView>findViewById(R.id.list).getAdapter().getItemCount());

        // The next search carries the ended token, so the kennedy query fails and the error view
        // appears.
        backend.endSession(pref().getToken());
        query.setText("kennedy");
        assertTrue(host.await(() -> Host.texts(search).contains("Ha ocurrido un error"), 10_000));
    }

    @Test public void theFareOfTwoPointsFromTheSearchAndTheMapIsTheTypesRateAboveItsMinimum() {
        VNewServices form = openForm();
        // Plate position 2 leaves the type spinner enabled, and type 1 is the one whose rate the
        // closing check uses.
        schedule(form, 2);
        Spinner types = form.findViewById(R.id.spTypeService);
        assertTrue(types.isEnabled());
        types.setSelection(1);
        host.settle();

        // Origin through VSearch, by text against the places.
        VAutocomplete auto = autocomplete(form, R.id.origin);
        auto.findViewById(R.id.ivSearch).performClick();
        host.settle();
        VSearch search = (VSearch) host.top();
        EditText query = search.findViewById(R.id.search);
        query.setText("jorge chavez");
        // The search runs on the editor's search action, fired here by hand.
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        tapFirst(search.findViewById(R.id.list));
        assertTrue(host.await(search::isFinishing, 10_000));
        // Results go back innermost first: VSearch's to VAutocomplete, then VAutocomplete's to the
        // form.
        host.returnResult(search);
        host.returnResult(auto);
        assertEquals("Av. Elmer Faucett s/n, Callao Aeropuerto Internacional Jorge Chávez", text(form, R.id.origin));

        // Destination: a point of the map, named by geocode.
        auto = autocomplete(form, R.id.destination);
        auto.findViewById(R.id.ubicar_mapa).performClick();
        host.settle();
        VChoosePoint map = (VChoosePoint) host.top();
        MapView view = (MapView) map.<RelativeLayout>findViewById(R.id.map_cont).getChildAt(0);
        // The MapView is map_cont's first child; moving its camera sets the point that ready hands
        // back and that the geocode names.
        view.getMapAsync(m -> m.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(-12.0468, -77.0305), 16)));
        host.settle();
        map.findViewById(R.id.ready).performClick();
        assertTrue(host.await(map::isFinishing, 10_000));
        host.returnResult(map);
        host.returnResult(auto);
        assertEquals("Jr. de la Unión, Cercado de Lima", text(form, R.id.destination));

        // 9.3 km at Ejecutivo's 2.50 a km is below its minimum of 25.
        assertTrue(host.await(() -> text(form, R.id.tvPrecioTotal).equals("S/ 25.00"), 10_000));
        // Worked: 9.3 × 2.50 = 23.25, under 25, so the minimum applies, with 20.00 of it shown as
        // the driver's share.
        assertEquals("S/ 20.00", text(form, R.id.tvTarifaConductor));
    }

    /** Edit mode, as the active race's detail opens it. */
    private VNewServices edit(int id) {
        pref().setToken(backend.newToken(backend.byId("drivers", 7)));
        host.launchApp();
        // The race goes in as its JSON string under Race_key, read straight from backend race 501.
        Intent intent = new Intent(Host.app(), VNewServices.class).putExtra("Race_key", backend.byId("races", id).toString());
        return loaded((VNewServices) host.launch(intent));
    }

    @Test public void editModeLoadsTheRaceAndSavesTheChange() {
        VNewServices form = edit(501);
        assertEquals("Ana Torres", text(form, R.id.etPasajero));
        // In edit mode the passenger field is locked and the plate preselected from the race.
        assertFalse(form.findViewById(R.id.etPasajero).isEnabled());
        assertEquals("ABC-123", form.<Spinner>findViewById(R.id.spPlacaVehiculo).getSelectedItem().toString());
        pickPlace(form, R.id.destination, "larcomar");
        // Changing the destination reprices to 26.83, which is what the save must store.
        assertTrue(host.await(() -> text(form, R.id.tvPrecioTotal).equals("S/ 26.83"), 10_000));

        form.findViewById(R.id.btnNext).performClick();
        assertEquals("45678912", text(form, R.id.etPasajeroDni));
        form.findViewById(R.id.btnNext).performClick();
        host.settle();
        assertTrue(Host.texts(form).contains("Guardar cambios"));
        int before = backend.db.getAsJsonArray("races").size();
        form.findViewById(R.id.btnNext).performClick();
        assertTrue(host.await(() -> dialogTexts().contains("Servicio actualizado"), 10_000));
        ok();
        assertTrue(host.await(() -> host.activities.stream().anyMatch(a -> a instanceof VRacesActive), 10_000));

        JsonObject race = backend.byId("races", 501);
        // An unchanged count proves the save updated race 501 in place, keeping its scheduled date
        // and driver.
        assertEquals(before, backend.db.getAsJsonArray("races").size());
        assertEquals("Larcomar", race.getAsJsonObject("destino").get("name").getAsString());
        assertEquals("26.83", race.get("precio_total").getAsString());
        assertEquals("2027-01-01 10:00:00", race.get("fecha_programado_text").getAsString());
        assertEquals(7, race.get("id_conductor").getAsInt());
    }

    @Test public void editModeOnAComfortPlateKeepsTheRacesTypeAndFare() {
        JsonObject race = backend.byId("races", 501);
        // Type 2 and vehicle 32 set on the race before opening make the form start on Ejecutivo
        // and price with it: 37.26 for the trip that costs 26.83 on the other plate.
        race.addProperty("id_type_service", 2);
        race.addProperty("id_vehiculo", 32);
        VNewServices form = edit(501);
        assertEquals("Ejecutivo", form.<Spinner>findViewById(R.id.spTypeService).getSelectedItem().toString());
        pickPlace(form, R.id.destination, "larcomar");
        assertTrue(host.await(() -> text(form, R.id.tvPrecioTotal).equals("S/ 37.26"), 10_000));
        // Voucher, summary, then save, since the race already fills every field.
        form.findViewById(R.id.btnNext).performClick();
        form.findViewById(R.id.btnNext).performClick();
        host.settle();
        form.findViewById(R.id.btnNext).performClick();
        assertTrue(host.await(() -> dialogTexts().contains("Servicio actualizado"), 10_000));
        assertEquals(2, race.get("id_type_service").getAsInt());
        assertEquals("37.26", race.get("precio_total").getAsString());
    }

    @Test public void aRucIsLookedUpAKnownOneFillsTheNameAnUnknownOneShowsTheBackendsMessage() {
        VNewServices form = edit(501);
        form.findViewById(R.id.btnNext).performClick();
        form.findViewById(R.id.rbFactura).performClick();
        EditText ruc = form.findViewById(R.id.etPasajeroRuc);
        EditText name = form.findViewById(R.id.etPasajeroRazonSocial);

        ruc.setText("20999999999");
        form.findViewById(R.id.ivSearchDocument).performClick();
        // An unknown RUC shows the backend's message with no "No" line, and the name stays empty
        // and editable.
        assertTrue(host.await(() -> dialogTexts().contains("No se encontró el documento 20999999999"), 10_000));
        assertFalse(dialogTexts().contains("\nNo\n"));
        assertEquals("", name.getText().toString());
        assertTrue(name.isEnabled());

        ruc.setText("20512345678");
        form.findViewById(R.id.ivSearchDocument).performClick();
        // A known RUC fills the business name and locks the field.
        assertTrue(host.await(() -> name.getText().toString().equals("TRANSPORTES LOS ANDES S.A.C."), 10_000));
        assertFalse(name.isEnabled());
    }

    @Test public void aFormWithoutOriginIsRefused() {
        VNewServices form = openForm();
        form.findViewById(R.id.btnNext).performClick();
        host.settle();
        // Refused on the first Next, so the race tab stays and the voucher tab stays hidden.
        assertTrue(dialogTexts().contains("Origen es requerido"));
        assertEquals(View.VISIBLE, form.findViewById(R.id.llTabRace).getVisibility());
        assertEquals(View.GONE, form.findViewById(R.id.llTabVoucher).getVisibility());
    }

    @Test public void aFormWithoutADateOrAServiceTypeIsRefused() {
        VNewServices form = openForm();
        pickPlace(form, R.id.origin, "aeropuerto");
        pickPlace(form, R.id.destination, "kennedy");
        form.<EditText>findViewById(R.id.etPasajero).setText("Ana Torres");
        form.<EditText>findViewById(R.id.etPasajeroPhone).setText("987111222");
        form.findViewById(R.id.btnNext).performClick();
        host.settle();
        // With places and passenger set, the first missing field is the date.
        assertTrue(dialogTexts().contains("Fecha programada es requerida"));

        schedule(form, 0); // no plate picked, so no service type either
        form.findViewById(R.id.btnNext).performClick();
        host.settle();
        // Scheduling without a plate passes the date check but fails on the type, still on the
        // race tab.
        assertTrue(dialogTexts().contains("Tipo de servicio es requerido"));
        assertEquals(View.VISIBLE, form.findViewById(R.id.llTabRace).getVisibility());
    }
}
