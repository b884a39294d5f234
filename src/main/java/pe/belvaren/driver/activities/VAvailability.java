/*
 * Form for one availability slot. onCreate wires the day, time and save controls, then fires three
 * independent requests: vehicles and zones fill the two dropdowns, and the driver's existing
 * availability, if the server returns one, prefills every field through show. The form state lives
 * in idVehicle, idZone, timeFrom, timeUntil and tomorrow. The dropdown picks, the time picker and
 * show write it, and save reads it to build the request.
 */
package pe.belvaren.driver.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import pe.belvaren.conductor.R;
import pe.belvaren.conductor.databinding.ActivityVavailabilityBinding;
import pe.belvaren.driver.adapters.AdapterZone;
import pe.belvaren.driver.listeners.L;
import pe.belvaren.driver.listeners.LL;
import pe.belvaren.driver.models.Availability;
import pe.belvaren.driver.models.Pair;
import pe.belvaren.driver.models.Rsp;
import pe.belvaren.driver.models.RspArr;
import pe.belvaren.driver.models.RspItem;
import pe.belvaren.driver.models.Vehiculo;
import pe.belvaren.driver.models.Zone;
import pe.belvaren.driver.utils.Alert;
import pe.belvaren.driver.utils.UDate;
import pe.belvaren.driver.utils.UDropdownMaterial;
import pe.belvaren.driver.widgets.WTimePicker;

/**
 * The driver's availability: today or tomorrow, a vehicle, a zone and the hours of entry and exit.
 * It opens with the driver's own availability, if there is one, and registers a new one.
 */
public class VAvailability extends Base {

    private ActivityVavailabilityBinding binding;
    /**
     * Both stay 0 until a dropdown pick or show sets them.
     */
    private int idVehicle, idZone;
    /**
     * Kept as the text sent to the server; save prefixes each with the chosen date.
     */
    private String timeFrom, timeUntil;
    private boolean tomorrow;

    public static void open(Context ctx) {
        ctx.startActivity(new Intent(ctx, VAvailability.class));
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVavailabilityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setBackArrow();
        setTitle(R.string.nav_availability);
        chooseDay(false);
        binding.tvToday.setOnClickListener(v -> chooseDay(false));
        binding.tvTomorrow.setOnClickListener(v -> chooseDay(true));
        binding.btnSelectEntrada.setOnClickListener(v -> pickTime(true));
        binding.btnSelectSalida.setOnClickListener(v -> pickTime(false));
        binding.btnSave.setOnClickListener(v -> save());

        api.vehiculosAsignados(new LL<RspArr<Vehiculo>>() {
            @Override public void onSuccess(RspArr<Vehiculo> rsp) {
                if (!rsp.success()) return;
                List<Pair> vehicles = new ArrayList<>();
                // Each Pair carries the vehicle id as text plus its plate and civ, so the pick
                // listener parses the id back to an int.
                for (Vehiculo v : rsp.items) vehicles.add(new Pair(String.valueOf(v.id), v.placa, v.civ));
                UDropdownMaterial.loadItemsCustom(ctx, binding.spIdVehicleAutocomplete, vehicles,
                        pair -> idVehicle = Integer.parseInt(pair.getId()));
            }
        });
        api.getZonesForAvailabilities(new LL<RspArr<Zone>>() {
            @Override public void onSuccess(RspArr<Zone> rsp) {
                if (!rsp.success()) return;
                AdapterZone adapter = new AdapterZone(ctx, rsp.items);
                binding.spZonaAutocomplete.setAdapter(adapter);
                // The zone id comes from the adapter by row position, not from the displayed text.
                binding.spZonaAutocomplete.setOnItemClickListener((parent, view, position, id) ->
                        idZone = Integer.parseInt(adapter.getId(position)));
            }
        });
        api.getInfoAvailabilityByDriver(new LL<RspItem<Availability>>() {
            @Override public void onSuccess(RspItem<Availability> rsp) {
                if (rsp.success()) show(rsp.item);
            }
        });
    }

    /**
     * The driver's own availability fills the form, so saving again sends it as it is.
     */
    private void show(Availability a) {
        // The server marks a next-day slot with the string "1"; any other value, null included,
        // means today.
        chooseDay("1".equals(a.tomorrow));
        idVehicle = Integer.parseInt(a.id_vehicle);
        // Passing false keeps the dropdown from filtering its list while the text is set.
        binding.spIdVehicleAutocomplete.setText(a.plate, false);
        idZone = Integer.parseInt(a.availability_zone);
        // The zone name is looked up in the zones saved in preferences, because the zone request
        // may not have answered yet.
        binding.spZonaAutocomplete.setText(UDropdownMaterial.getNameByIdZone(a.availability_zone, pref.getZones()), false);
        setTime(true, UDate.getTimeOnly(a.date_from));
        setTime(false, UDate.getTimeOnly(a.date_until));
    }

    private void chooseDay(boolean tomorrow) {
        this.tomorrow = tomorrow;
        binding.ivToday.setVisibility(tomorrow ? View.INVISIBLE : View.VISIBLE);
        binding.ivTomorrow.setVisibility(tomorrow ? View.VISIBLE : View.INVISIBLE);
    }

    private void pickTime(boolean entry) {
        WTimePicker picker = new WTimePicker();
        // Appending ":00" adds seconds to the formatted time, so picked times match the format
        // show reads back.
        picker.setTimePickerListener(calendar -> setTime(entry, UDate.format(calendar, UDate.TIME_24H) + ":00"));
        picker.show(getSupportFragmentManager(), "time_picker");
    }

    /**
     * Stores the time and labels its button with the first five characters, so 07:05:00 shows as
     * 07:05.
     */
    private void setTime(boolean entry, String time) {
        if (entry) timeFrom = time; else timeUntil = time;
        (entry ? binding.btnSelectEntrada : binding.btnSelectSalida)
                .setText(getString(entry ? R.string.time_in : R.string.time_out) + ": " + time.substring(0, 5));
    }

    private void save() {
        // The date is taken at save time; for tomorrow one day is added to today, and Calendar
        // carries the change across a month end.
        Calendar day = Calendar.getInstance();
        if (tomorrow) day.add(Calendar.DAY_OF_MONTH, 1);
        String date = UDate.format(day, UDate.SYSTEM_DATE) + " ";
        binding.btnSave.setLoading();
        api.createAvailability(idVehicle, date + timeFrom, date + timeUntil, idZone, new L<Rsp>() {
            @Override public void onSuccess(Rsp rsp) {
                binding.btnSave.hideLoading();
                // Both outcomes show the server's message, with a success dialog only when the
                // request succeeded.
                if (rsp.success()) Alert.successInfo(ctx, rsp.msg); else Alert.info(ctx, rsp.msg);
            }

            @Override public void onError() {
                binding.btnSave.hideLoading();
                Alert.info(ctx, "Error interno");
            }
        });
    }
}
