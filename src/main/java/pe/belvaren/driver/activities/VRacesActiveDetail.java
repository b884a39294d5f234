/*
 * Shows the details of one scheduled or active trip and lets the driver start, edit or cancel it.
 * The trip arrives as JSON under the "Race" intent extra. onCreate decodes it, binds the views in
 * initViews and fills them in setValueRace, so the race field must be set before either of those
 * runs. onResume and onStop write an app state of 1 or 2 for the signed-in user under the
 * "conductores" node of the realtime database. Starting a trip passes a connection check, a group
 * check and, for pending trips, a confirmation and a server validation before tracking starts and
 * the trip screen opens.
 */
package pe.belvaren.driver.activities;

import acs.utils.Acs;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.Objects;

import pe.belvaren.conductor.R;
import pe.belvaren.driver.controllers.Api;
import pe.belvaren.driver.functions.FTracker;
import pe.belvaren.driver.helpers.RacesActiveHelper;
import pe.belvaren.driver.helpers.RealtimeHelper;
import pe.belvaren.driver.listeners.L;
import pe.belvaren.driver.listeners.LBoolean;
import pe.belvaren.driver.models.Race;
import pe.belvaren.driver.models.Rsp;
import pe.belvaren.driver.utils.Alert;
import pe.belvaren.driver.utils.AlertCustom;
import pe.belvaren.driver.utils.GsonUtil;
import pe.belvaren.driver.utils.Nav;
import pe.belvaren.driver.utils.Util;

public class VRacesActiveDetail extends Base {

	public static final String TAG = "VDetailServiciosActivos";
	/**
	 * Static, so one value is shared by every instance: 3 until the first onResume, then 1 while
	 * resumed and 2 after onStop.
	 */
	public static int lifeCycle = 3;

	private TextView tv_id_carrera,tv_fecha_programado,tv_fecha_finalizado,tv_fecha_iniciado,tv_origen,tv_destinos,tv_tarifa_cliente,tv_tarifa_conductor,tv_tarifa_te,tv_tiempo_espera,tv_peaje,
	tv_telefono,tv_pasajero,tv_forma_pago,tv_comentario_conductor,tv_placa,tv_empresa,tv_solicitante,tv_tipo_cliente,tv_state,tv_tipo_viaje,_msg_llamativo_driver;
	private LinearLayout estrellas_box, box_car_seat, boxTarifaCliente;
	private ImageView semaforo;
	Context ctx;
	private Button btnIniciarViaje, btnEditarViaje, btnCancelarViaje;
	private Api api;
	/**
	 * Points at the "conductores" node; RealtimeHelper writes the app state under it, keyed by the
	 * user id.
	 */
	DatabaseReference firebaseDB;
	/**
	 * Decoded once in onCreate and read by initViews, setValueRace and every click handler.
	 */
	private Race race;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_vdetail_servicios_activos);
		this.setBackArrow();

		ctx = this;
		api = Api.ins(this);
		// Decoding has to come before initViews, because initViews reads the race's state and
		// flags.
		race = GsonUtil.fromJson(getIntent().getStringExtra("Race"), Race.class);
		firebaseDB = FirebaseDatabase.getInstance().getReference().child("conductores");

		// Views are bound first because setValueRace writes to them.
		initViews();
		GsonUtil.toJsonPrint(race, "race VRacesActiveDetail");
		setValueRace(race);
	}

	@Override
	protected void onResume() {
		super.onResume();
		lifeCycle = 1;
		// Reports state 1 (screen in front) for the user; the user field is inherited from Base.
		RealtimeHelper.insertOrUpdateStateApp(this.user.getId(), this.firebaseDB,1);
	}

	@Override
	protected void onStop() {
		super.onStop();
		lifeCycle = 2;
		int lifeCycleVRaces=VRacesActive.lifeCycleVRaces;
		// State 2 is reported unless the list, the main screen or the trip screen has come to the
		// front, each of which reports its own state.
		if (lifeCycleVRaces != 1 && VMain.lifeCycleVMain != 1 && VProcess.lifeCycleVProcess != 1) {
			RealtimeHelper.insertOrUpdateStateApp(this.user.getId(), this.firebaseDB, 2);
		}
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

		tv_tarifa_cliente = findViewById(R.id.tv_tarifa_cliente);
		tv_tarifa_conductor = findViewById(R.id.tv_tarifa_conductor);
		tv_tarifa_te = findViewById(R.id.tv_tarifa_te);
		tv_peaje = findViewById(R.id.tv_peaje);
		tv_tiempo_espera = findViewById(R.id.tv_tiempo_espera);
		tv_tipo_cliente=findViewById(R.id.tv_tipo_cliente);
		estrellas_box = findViewById(R.id.estrellas_box);
		semaforo = findViewById(R.id.semaforo);
		_msg_llamativo_driver = findViewById(R.id.msg_llamativo_driver);
		btnIniciarViaje = findViewById(R.id.btnIniciarViaje);
		btnEditarViaje = findViewById(R.id.btnEditarViaje);
		btnCancelarViaje = findViewById(R.id.btnCancelarViaje);
		box_car_seat = findViewById(R.id.box_car_seat);

		btnIniciarViaje.setOnClickListener(v -> initProcessRace(ctx, race));
		btnEditarViaje.setOnClickListener(v -> handleClickEditarViaje());
		btnCancelarViaje.setOnClickListener(v -> handleClickCancelarViaje());
		// A pending trip whose existRaceDiferenteIniciado flag is set has no start button. equals
		// is called on getEstado, so the state must not be null here.
		if (race.existRaceDiferenteIniciado && race.getEstado().equals("pendiente") ) {
			btnIniciarViaje.setVisibility(View.GONE);
		}
		boxTarifaCliente = findViewById(R.id.boxTarifaCliente);
	}

	private void setValueRace(Race r) {
		tv_id_carrera.setText("ID: " + r.getId());
		tv_origen.setText(r.getOrigen().getAddress());

		int cant_destinos = r.getCant_destinos();
		String paradas_txt = r.getParadas_txt();
		// With more than one destination, the stops come from paradas_txt split on underscores.
		// For example, "A_B" becomes the two lines "P1: A" and "P2: B". An empty paradas_txt
		// leaves the destinations view as it is in the layout.
		if(cant_destinos > 1){
			if(!paradas_txt.isEmpty()) {
				try {
					String destinos[] = paradas_txt.split("_");
					for (int i = 0; i < destinos.length; i++) {
						// append adds one line per stop, with a bold label and a trailing break.
						tv_destinos.append( Html.fromHtml("<b>P" + (i + 1) + "</b>: " + destinos[i]  + "<br>") );
					}
				} catch (Exception e) {
					// Any failure while building the list falls back to showing the raw stop text.
					tv_destinos.setText( paradas_txt );
				}
			}
		}else{
			// A single destination shows only the destination address.
			tv_destinos.setText( r.getDestino().getAddress() );
		}
		
		tv_fecha_programado.setText(r.getFecha_programado_new());
		tv_fecha_finalizado.setText(r.getFecha_finalizado());
		tv_fecha_iniciado.setText(r.getFecha_iniciado());
		
		tv_placa.setText(r.placa);
		tv_empresa.setText(r.empresa);
		tv_solicitante.setText(r.solicitante);
		tv_tipo_cliente.setText(r.id_type_empresa_cliente);
		RacesActiveHelper.loadEstrellasView(ctx, estrellas_box, r.cant_estrellas_categorizacion);

		// The traffic light stays hidden as in the layout unless a color string is given. SRC_IN
		// keeps the image's shape and paints it in the color, which must be in a form
		// Color.parseColor accepts, such as "#RRGGBB".
		if (!r.semaforo_color.isEmpty()) {
			this.semaforo.setVisibility(View.VISIBLE);
			this.semaforo.setColorFilter(Color.parseColor(r.semaforo_color), PorterDuff.Mode.SRC_IN);
		}

		tv_pasajero.setText(r.pasajero);
		tv_telefono.setText(r.num_pasajero);
		tv_forma_pago.setText( r.id_forma_pago);
		// The driver comment view is shown only when the comment is non-empty.
		if(!r.comentario_conductor.isEmpty() ){
			tv_comentario_conductor.setVisibility(View.VISIBLE);
			tv_comentario_conductor.setText(r.comentario_conductor);
		}
		tv_state.setText(r.getEstado());

		// The highlighted message appears only when its name is set and non-empty; its color is
		// parsed the same way as the traffic light.
		if (!Acs.isEmpty(r.msg_llamativo_driver_obj.name)) {
			_msg_llamativo_driver.setVisibility(View.VISIBLE);
			_msg_llamativo_driver.setText(r.msg_llamativo_driver_obj.name);
			_msg_llamativo_driver.setBackgroundColor(Color.parseColor(r.msg_llamativo_driver_obj.color) );
		}


		tv_tipo_viaje.setText(r.tipo_viaje);
		tv_tarifa_conductor.setText(r.tarifario_conductor);
		tv_tarifa_te.setText(r.tarifario_te_cliente);

		// For example, a waiting time of 5 is shown as "( 5 min)".
		tv_tiempo_espera.setText( "( "+r.getTiempo_espera() + " min)");
		tv_peaje.setText(r.precio_peaje_txt);

		String estado = r.getEstado();
		// Only trips whose id_plataforma is 4 get the edit button. Among those, cancel is also
		// shown unless the state is en_camino or pagado. Objects.equals also handles a null state.
		if (r.id_plataforma == 4) {
			btnEditarViaje.setVisibility(View.VISIBLE);
			if (!Objects.equals(estado, "en_camino") && !Objects.equals(estado, "pagado")) {
				btnCancelarViaje.setVisibility(View.VISIBLE);
			}
		}
		// When the client fare is not to be shown, the whole box is hidden, not just its text.
		if (r.showTarifaCliente) {
			tv_tarifa_cliente.setText(r.tarifario_cliente);
		} else {
			boxTarifaCliente.setVisibility(View.GONE);
		}

		// The car seat box depends only on whether car_seat is present, not on its value.
		if (r.car_seat != null) {
			box_car_seat.setVisibility(View.VISIBLE);
		} else {
			box_car_seat.setVisibility(View.GONE);
		}
	}

	/**
	 * Checks run in order, and the first one that applies ends the method. Without an available
	 * tracker only a notice appears. Group trips open the group screen. Pending trips need
	 * confirmation and a server check. Any other state starts tracking and opens the trip screen
	 * at once.
	 */
	private void initProcessRace(final Context ctx, final Race race) {
		if( ! FTracker.isAvailable() ){
			AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
			builder.setTitle("Mensaje");
			builder.setMessage("Recuerda que solo puedes iniciar un viaje si estás conectado.");
			builder.setPositiveButton(android.R.string.yes, null);
			builder.show();
			return;
		}

		if( race.es_grupo ){
			VGrupo.open(ctx, race.getId());
			return;
		}

		if( race.getEstado().equals("pendiente") ){
			AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
			// Not cancelable, so the dialog closes only through yes or no.
			builder.setCancelable(false);
			builder.setTitle("Iniciar viaje");
			builder.setMessage("Estás a punto de iniciar un viaje programado. ¿Estás seguro?\nEsta acción no tiene marcha atrás.");
			builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// The server decides whether the trip may start. If rsp.ok, tracking starts
					// for this trip id and the trip screen opens; otherwise the server's message
					// is shown.
					Api.ins(ctx).validateSiPuedeIniciarViaje(race.getId(), new L<Rsp>() {
						@Override
						public void onSuccess(Rsp rsp) {
							if( rsp.ok ){
								FTracker.initRace(ctx, race.getId());
								VProcess.open(ctx);
							}
							else{
								Alert.info(ctx, rsp.msg);
							}
						}
						@Override
						public void onError() {
							Util.alert(ctx, "Ocurrió un error");
						}
					});
				}
			});
			builder.setNegativeButton(android.R.string.no, null);
			builder.show();
		}
		else{
			// Trips that are not pending skip both confirmation and server validation.
			FTracker.initRace(ctx, race.getId());
			VProcess.open(ctx);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			// The back arrow set in onCreate closes this screen.
			case android.R.id.home:
				finish();
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}

	private void handleClickEditarViaje() {
		// The edit screen receives the whole race as JSON under "Race_key".
		Nav.pushSendData( this.ctx, VNewServices.class, "Race_key", GsonUtil.toJson(race) );
	}

	private void handleClickCancelarViaje() {
		// Only a confirmed dialog moves on to the cancel-reason screen, which receives the race as
		// JSON under "RacesActiveDetail"; declining does nothing.
		AlertCustom.confirm(ctx, "¿Está seguro de que desea cancelar este servicio? ID " + race.getId(), new LBoolean() {
			@Override
			public void onBoolean(boolean b) {
				if (b) {
					Nav.pushSendData( VRacesActiveDetail.this.ctx, VMotivoCancelRace.class, "RacesActiveDetail", GsonUtil.toJson(race) );
				}
			}
		});
	}
}
