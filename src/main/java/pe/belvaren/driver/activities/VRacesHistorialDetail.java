/*
 * Shows the full detail of one past trip. It reads a serialized Race from the launching Intent,
 * looks up every view once, then copies the trip's fields into them. Optional sections (the
 * colored indicator, the driver comment, the highlighted banner, the child-seat box) start in
 * whatever visibility the layout gives them and are shown or hidden from the race data. The back
 * arrow in the action bar closes the screen.
 */
package pe.belvaren.driver.activities;

import acs.utils.Acs;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import pe.belvaren.conductor.R;
import pe.belvaren.driver.helpers.RacesActiveHelper;
import pe.belvaren.driver.models.Race;

/**
 * Read-only screen: it fills its views once in onCreate and never reloads them, so the data is a
 * snapshot of the Race passed in.
 */
public class VRacesHistorialDetail extends AppCompatActivity {

    /**
     * Each field is filled by initViews and must be set before setValueRace runs, or the setText
     * calls throw NullPointerException.
     */
    private TextView
            tv_id_carrera,
            tv_placa,
            tv_empresa,
            tv_solicitante,
            tv_pasajero,
            tv_telefono,
            tv_forma_pago,
            tv_state,
            tv_tipo_viaje,
            tv_origen,
            tv_destinos,
            tv_fecha_programado,
            tv_fecha_finalizado,
            tv_fecha_iniciado,
            tv_comentario_conductor,
            tv_tarifa_conductor,
            tv_tarifa_cliente,
            tv_tarifa_te,
            tv_peaje,
            tv_tiempo_espera,
            tv_tipo_cliente,
            _msg_llamativo_driver;
    private LinearLayout
            estrellas_box, boxTarifaCliente,
            box_car_seat;
    private ImageView semaforo;

    Context ctx;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_historial);
        setBackArrow();

        ctx = this;

        // The caller must put the Race under the key "Race"; if the extra is absent this is null
        // and setValueRace fails on its first line.
        Race race = (Race) getIntent().getSerializableExtra("Race");

        // The order matters: setContentView must come before initViews so findViewById can find
        // the layout's views, and initViews must come before setValueRace, which writes into them.
        initViews();
        setValueRace(race);
    }

    private void initViews() {
        tv_fecha_programado = findViewById(R.id.tv_fecha_programado);
        tv_fecha_iniciado = findViewById(R.id.tv_fecha_iniciado);
        tv_fecha_finalizado = findViewById(R.id.tv_fecha_finalizado);
        tv_id_carrera = findViewById(R.id.tv_id_carrera);
        tv_placa = findViewById(R.id.tv_placa);
        tv_empresa = findViewById(R.id.tv_empresa);
        tv_solicitante = findViewById(R.id.tv_solicitante);
        tv_pasajero = findViewById(R.id.tv_pasajero);
        tv_telefono = findViewById(R.id.tv_telefono);
        tv_forma_pago = findViewById(R.id.tv_forma_pago);
        tv_comentario_conductor = findViewById(R.id.tv_comentario_conductor);
        tv_state = findViewById(R.id.tv_state);
        tv_tipo_viaje = findViewById(R.id.tv_tipo_viaje);
        tv_origen = findViewById(R.id.tv_origen);
        tv_destinos = findViewById(R.id.tv_destinos);
        tv_tarifa_conductor = findViewById(R.id.tv_tarifa_conductor);
        tv_tarifa_cliente = findViewById(R.id.tv_tarifa_cliente);
        tv_tarifa_te = findViewById(R.id.tv_tarifa_te);
        tv_peaje = findViewById(R.id.tv_peaje);
        tv_tiempo_espera = findViewById(R.id.tv_tiempo_espera);
        _msg_llamativo_driver = findViewById(R.id.msg_llamativo_driver);
        tv_tipo_cliente = findViewById(R.id.tv_tipo_cliente);
        estrellas_box = findViewById(R.id.estrellas_box);
        semaforo = findViewById(R.id.semaforo);
        boxTarifaCliente = findViewById(R.id.boxTarifaCliente);
        box_car_seat = findViewById(R.id.box_car_seat);
    }

    /**
     * Fills every view from the race; ctx must already be set because the stars helper uses it.
     */
    private void setValueRace(Race race) {

        tv_id_carrera.setText("ID: " + race.getId());
        tv_origen.setText(race.getOrigen().getAddress());
        int cant_destinos = race.getCant_destinos();
        String paradas_txt = race.getParadas_txt();
        // With more than one destination the stops come from paradas_txt as one
        // underscore-separated string; otherwise only the single destination address is shown. For
        // example "Av. A_Av. B" becomes a bold "P1" line with "Av. A" and a bold "P2" line with
        // "Av. B".
        if (cant_destinos > 1) {
            // An empty stops string leaves the destinations view untouched even when the count is
            // above one.
            if (!paradas_txt.isEmpty()) {
                String[] paradas = paradas_txt.split("_");
                for (int i = 0; i < paradas.length; i++) {
                    // append adds to whatever text the view already holds, so each stop becomes
                    // its own line ended by the HTML line break.
                    tv_destinos.append(Html.fromHtml("<b>" + "P" + (i + 1) + "</b>" + ": " + paradas[i] + "<br>"));
                }
            }
        } else {
            tv_destinos.setText(race.getDestino().getAddress());
        }

        tv_fecha_programado.setText(race.getFecha_programado_new());
        tv_fecha_finalizado.setText(race.getFecha_finalizado());
        tv_fecha_iniciado.setText(race.getFecha_iniciado());

        tv_placa.setText(race.placa);
        tv_empresa.setText(race.empresa);
        tv_solicitante.setText(race.solicitante);
        tv_tipo_cliente.setText(race.id_type_empresa_cliente);

        // The stars row is built by the shared helper from the rating count rather than by this
        // class.
        RacesActiveHelper.loadEstrellasView(ctx, estrellas_box, race.cant_estrellas_categorizacion);

        // The indicator is tinted only for a non-null, non-empty color; SRC_IN keeps the icon's
        // shape and paints it in that color, so the string must be one Color.parseColor accepts.
        if (race.semaforo_color != null) {
            if (!race.semaforo_color.isEmpty()) {
                semaforo.setVisibility(View.VISIBLE);
                semaforo.setColorFilter(Color.parseColor(race.semaforo_color), PorterDuff.Mode.SRC_IN);
            }
        }

        tv_pasajero.setText(race.pasajero);
        tv_telefono.setText(race.num_pasajero);
        tv_forma_pago.setText(race.id_forma_pago);
        // The comment view is shown only when there is text; comentario_conductor is read with
        // isEmpty directly, so it has to be non-null here.
        if (!race.comentario_conductor.isEmpty()) {
            tv_comentario_conductor.setVisibility(View.VISIBLE);
            tv_comentario_conductor.setText(race.comentario_conductor);
        }
        tv_state.setText(race.getEstado());
        tv_tipo_viaje.setText((race.tipo_viaje));
        tv_tarifa_conductor.setText(race.tarifario_conductor);
        tv_tarifa_te.setText(race.tarifario_te_cliente);
        // The wait time is wrapped as "( N min)", so a value of 5 displays as "( 5 min)".
        tv_tiempo_espera.setText("( " + race.getTiempo_espera() + " min)");
        tv_peaje.setText(race.precio_peaje_txt);

        // The banner shows only for a name that is set and non-empty; its color must then be a
        // string parseColor accepts.
        if (!Acs.isEmpty(race.msg_llamativo_driver_obj.name)) {
            _msg_llamativo_driver.setVisibility(View.VISIBLE);
            _msg_llamativo_driver.setText(race.msg_llamativo_driver_obj.name);
            _msg_llamativo_driver.setBackgroundColor(Color.parseColor(race.msg_llamativo_driver_obj.color));
        }

        // When the client fare is not to be shown the whole fare box is removed with GONE, so it
        // takes no space.
        if (race.showTarifaCliente) {
            tv_tarifa_cliente.setText(race.tarifario_cliente);
        } else {
            boxTarifaCliente.setVisibility(View.GONE);
        }

        // Only whether car_seat is null is checked; its contents are not displayed.
        if (race.car_seat != null) {
            box_car_seat.setVisibility(View.VISIBLE);
        } else {
            box_car_seat.setVisibility(View.GONE);
        }
    }

    // Add a back arrow at top
    private void setBackArrow() {
        // getSupportActionBar returns null when the theme gives no action bar, so this screen
        // relies on its theme providing one.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    // action to back arrow
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The up arrow reports the id android.R.id.home; finishing returns to the screen that
        // opened this one, and returning true marks the item as handled.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
