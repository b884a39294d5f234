/*
 * Runs the driver's screen for a race in progress. Each resume fetches the current race, and every
 * server reply passes through mLRace, which stores the race and then either leaves the screen
 * (paid, cancelled, no-show, failure) or redraws it through updateValues and updateMap. The
 * current stop's estado decides the labels, colours and buttons, and swiping the lock calls the
 * server action that moves the stop to its next state, answered through callbackRace. While a stop
 * is waiting, a Handler-driven timer counts seconds on the arrived button. Lifecycle methods
 * publish a 1, 2 or 3 app state to the Realtime Database, and onResume registers the receivers
 * that onPause unregisters.
 */
package pe.belvaren.driver.activities;

import acs.utils.Acs;
import acs.utils.AcsBox;
import acs.utils.AcsButton;
import acs.utils.AcsLock;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.InputType;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.theartofdev.edmodo.cropper.CropImage;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.gotev.uploadservice.MultipartUploadRequest;
import net.gotev.uploadservice.ServerResponse;
import net.gotev.uploadservice.UploadInfo;
import net.gotev.uploadservice.UploadStatusDelegate;

import pe.belvaren.conductor.R;
import pe.belvaren.driver.Action;
import pe.belvaren.driver.Env;
import pe.belvaren.driver.dialogs.DRaceNextWait;
import pe.belvaren.driver.functions.FMaps;
import pe.belvaren.driver.functions.FTracker;
import pe.belvaren.driver.helpers.FirestoreHelper;
import pe.belvaren.driver.helpers.RealtimeHelper;
import pe.belvaren.driver.interfaces.FirestoreCallback;
import pe.belvaren.driver.listeners.L;
import pe.belvaren.driver.listeners.LBoolean;
import pe.belvaren.driver.listeners.LL;
import pe.belvaren.driver.models.Point;
import pe.belvaren.driver.models.Race;
import pe.belvaren.driver.models.Rsp;
import pe.belvaren.driver.models.Voucher;
import pe.belvaren.driver.receivers.RTracker;
import pe.belvaren.driver.utils.Alert;
import pe.belvaren.driver.utils.AlertCustom;
import pe.belvaren.driver.utils.GsonUtil;
import pe.belvaren.driver.utils.Nav;
import pe.belvaren.driver.utils.Pref;
import pe.belvaren.driver.utils.URace;
import pe.belvaren.driver.utils.Util;
import pe.belvaren.driver.utils.mep.listeners.MepListener;
import pe.belvaren.driver.utils.mep.models.MepMarker;
import pe.belvaren.driver.utils.mep.providers.GMap;

public class VProcess extends Base implements RatingBar.OnRatingBarChangeListener, RTracker.OnLocationListener, AcsLock.OnLock {
    public static final String TAG = "SKOY.Process";
    /**
     * Set to true by both endRace and endRacePagado; nothing in this class sets it back to false.
     */
    public static boolean raceEnded = false;
    /**
     * Set to true by updateMap whenever the race estado is en_camino, even when the map is not
     * ready yet.
     */
    public static boolean isEnCamino = false;
    public static boolean isInit = true;
    /**
     * Lifecycle marker for this screen: 1 after onResume, 2 after onStop, and 3 after onDestroy
     * and before the first resume.
     */
    public static int lifeCycleVProcess = 3;
    /**
     * Set together with driverTerminoRace when the finish button is pressed, before the server has
     * answered terminarCarrera.
     */
    public static boolean driverPressedBtnFinish = false;
    public static boolean driverTerminoRace = false;

    @BindView(R.id.fecha_programado)
    TextView _fecha_programado;
    @BindView(R.id.info)
    TextView _info;
    @BindView(R.id.title)
    TextView _title;
    /**
     * Loading overlay for getCurrentRace and toll removal, hidden when their replies arrive.
     */
    @BindView(R.id.box)
    AcsBox _box;
    /**
     * _carrera holds the stop view and _pagar the payment summary; updateValues shows _carrera and
     * hides _pagar first, then swaps them when the race has no current stop.
     */
    @BindView(R.id.carrera)
    View _carrera;
    @BindView(R.id.pagar)
    View _pagar;
    @BindView(R.id.nombre)
    TextView _nombre;
    @BindView(R.id.method)
    TextView _method;
    @BindView(R.id.org_adr)
    TextView _org_adr;
    @BindView(R.id.dst_adr)
    TextView _dst_adr;
    /**
     * Spinner for the arrived, no-show and message actions; mLRace hides it only in its default
     * branch, and sendMessageClient hides it itself.
     */
    @BindView(R.id.loading)
    View _loading;
    @BindView(R.id.rating_bar)
    RatingBar _rating_bar;
    /**
     * Also the wait timer display: in the esperando state its icon is hidden, and mRunnable writes
     * mm:ss into its text every second.
     */
    @BindView(R.id.arrived)
    AcsButton _arrived;
    @BindView(R.id.navigate)
    AcsButton _navigate;
    @BindView(R.id.finish)
    AcsButton _finish;
    /**
     * Swipe control; initViews registers this activity as its unlock listener, so a completed
     * swipe lands in onLock.
     */
    @BindView(R.id.lock)
    AcsLock _lock;
    @BindView(R.id.fotos)
    AcsButton _fotos;
    @BindView(R.id.agregar_parada)
    AcsButton _agregar_parada;
    @BindView(R.id.review)
    EditText _review;
    @BindView(R.id.dst_cont)
    View _dst_cont;
    @BindView(R.id.org_cont)
    View _org_cont;
    @BindView(R.id.monto)
    TextView _monto;
    @BindView(R.id.py_base)
    TextView _py_base;
    @BindView(R.id.py_toll)
    TextView _py_toll;
    @BindView(R.id.py_wait)
    TextView _py_wait;
    @BindView(R.id.py_promo)
    TextView _py_promo;
    @BindView(R.id.py_base_cont)
    View _py_base_cont;
    @BindView(R.id.py_toll_cont)
    View _py_toll_cont;
    @BindView(R.id.py_wait_cont)
    View _py_wait_cont;
    @BindView(R.id.py_details)
    View _py_details;
    @BindView(R.id.py_promo_cont)
    View _py_promo_cont;
    /**
     * Hidden on every redraw by updateValues and shown again only by mRunnable once the wait at
     * the first stop passes the threshold.
     */
    @BindView(R.id.not_appear)
    View _not_appear;

    @BindView(R.id.btn_salir_process)
    AcsButton _btn_salir_process;
    @BindView(R.id.map_cont)
    RelativeLayout _map_cont;
    @BindView(R.id.org_mkr)
    ImageView _org_mkr;

    private FirestoreHelper firestoreHelper;
    private GMap map;
    /**
     * Both markers stay null until the map's onReady creates them; updateMapRoutes returns early
     * until then.
     */
    private MepMarker markerOrigen;
    private MepMarker markerDestino;
    /**
     * Points at the "conductores" node and is used for both the app state and the driver estado
     * writes.
     */
    private DatabaseReference firebaseDB;

    /**
     * When true, onActivityResult stores the next cropped image as the second photo instead of the
     * first; nothing in this class assigns it.
     */
    public boolean esperandoFoto2 = false;
    /**
     * Chooses the onLock action for a stop that is neither waiting nor final: true (set in
     * pendiente) calls paradaCaminoPunto, false (set in camino_punto) calls paradaEsperando.
     */
    public boolean isCaminoPunto = false;

    private RTracker mRTracker;
    /**
     * Created while the activity is built on the main thread, so mRunnable's posts run on the main
     * thread and can touch views.
     */
    private Handler mHandler = new Handler();
    /**
     * Reacts to location provider changes and shows the enable-GPS alert only when FTracker
     * reports it is available and GPS is now off.
     */
    private BroadcastReceiver mGpsLocationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if (action == null)
                return;

            // The filter registered in onResume already limits deliveries to this action; this
            // check drops anything else.
            if (!action.matches("android.location.PROVIDERS_CHANGED"))
                return;

            if (FTracker.isAvailable() && !Util.isGPSenabled(ctx)) {
                buildAlertMessageNoGps();
            }
        }
    };

    // Cronómetro de espera: muestra el tiempo y lo incrementa cada segundo
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            // Minutes and seconds are read before the increment, so the text trails the counter by
            // one: with tiempo_espera 125 it shows 02:05 and stores 126.
            int minutes = race.getTiempo_espera() / 60;
            int seconds = race.getTiempo_espera() % 60;

            // The counter is kept on the race object, so when mLRace stores a fresh race the count
            // resumes from the server's value.
            race.setTiempo_espera(race.getTiempo_espera() + 1);
            // At the first stop, the client who has not come after tiempo_no_aparece minutes can be
            // marked as not showing up.
            _not_appear.setVisibility(race.parada.parada_inicial && race.getTiempo_espera() > stg.tiempo_no_aparece * 60 ? View.VISIBLE : View.GONE);
            _arrived.setText(String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds));
            // Reposts itself every second until updateValues or onDestroy removes it; updateValues
            // removes it before posting again, so two loops never run at once.
            mHandler.postDelayed(mRunnable, 1000);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v_process);

        firebaseDB = FirebaseDatabase.getInstance().getReference().child("conductores");
        firestoreHelper = FirestoreHelper.getInstance("carreras");

        // Plays the notification sound once on each creation, and the completion listener releases
        // the player when it finishes.
        MediaPlayer mediaPlayer = MediaPlayer.create(ctx, R.raw.notification);
        mediaPlayer.setVolume(100, 100);
        mediaPlayer.setOnCompletionListener(MediaPlayer::release);
        mediaPlayer.start();

        mRTracker = new RTracker();
        // Locations reach onLocation, which ignores them; the receiver is only registered between
        // onResume and onPause.
        mRTracker.onLocation(this);

        initViews();

        map = new GMap(this);

        // The markers start at (0, 0) and move once a race loads; a race loaded before onReady
        // places them here.
        map.initialize(savedInstanceState, _map_cont, new Point(0, 0), new MepListener() {
            @Override
            public void onReady() {
                markerOrigen = new MepMarker(new Point(0, 0), R.drawable.marker_a_80);
                markerDestino = new MepMarker(new Point(0, 0), R.drawable.marker_b_80);

                map.addMarker(markerDestino);
                map.addMarker(markerOrigen);

                // Padding of 150 dp at the top and 160 dp at the bottom, converted to pixels,
                // keeps points framed by setBounds clear of those edges.
                map.setPadding(0, Acs.px(ctx, 150), 0, Acs.px(ctx, 160));
                // If the fetch started in onResume finished before the map was ready,
                // updateMapRoutes and updateMap skipped their work; this repeats it now that the
                // markers exist.
                if (race != null) {
                    updateMapRoutes();
                    updateMap();
                }
            }

            @Override
            public void onCenterChanged(double lat, double lng) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        try {
            lifeCycleVProcess = 1;
            // Publishes app state 1 for this driver each time the screen comes to the front.
            RealtimeHelper.insertOrUpdateStateApp(user.getId(), firebaseDB, 1);

            registerReceiver(this.mRTracker, new IntentFilter(RTracker.ACTION_LOCATION), RECEIVER_NOT_EXPORTED);
            registerReceiver(mGpsLocationReceiver, new IntentFilter("android.location.PROVIDERS_CHANGED"));


            IntentFilter receiverFilter = new IntentFilter();
            receiverFilter.addAction(Action.RACE_EDITED);
            // A RACE_EDITED broadcast reaches mReceiver, which refetches the race through
            // updateRace.
            registerReceiver(mReceiver, receiverFilter, RECEIVER_NOT_EXPORTED);

        } catch (Exception e) {
        }

        // The first resume of the map comes from its onReady.
        if (map.isReady()) map.onResume();
        // Refetches the race on every resume, so coming back from another screen, such as the
        // voucher editor, redraws from the server's current data.
        getCurrentRace();
    }

    @Override
    protected void onStop() {
        super.onStop();
        lifeCycleVProcess = 2;
        // IMPORTANTE: Verificar que el usuario no está en otras activities
        if (VRacesActive.lifeCycleVRaces == 1 || VMain.lifeCycleVMain == 1){
            //navega a alguna otra actividad del contexto
        } else {
            // State 2 is published only when neither the active races list nor the main screen has
            // its own lifecycle marker at 1.
            RealtimeHelper.insertOrUpdateStateApp(user.getId(), firebaseDB, 2);
        }
    }

    @Override
    protected void onDestroy() {
        // Reports state 3 only when the main screen is not active, stops the wait timer so it
        // does not keep posting after the activity is gone, and releases the map.
        super.onDestroy();
        lifeCycleVProcess = 3;
        // IMPORTANTE: Verificar que el usuario no está en otras activities
        if (VMain.lifeCycleVMain == 1){
            //navega a alguna otra actividad del contexto
        } else {
            RealtimeHelper.insertOrUpdateStateApp(user.getId(), firebaseDB, 3);
        }
        mHandler.removeCallbacks(mRunnable);
        map.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        map.onPause();

        // Unregisters the three receivers that onResume registers, keeping the two methods paired.
        unregisterReceiver(mRTracker);
        unregisterReceiver(mReceiver);
        unregisterReceiver(mGpsLocationReceiver);
    }

    /**
     * Empty override, so the back button does nothing here; the driver leaves through
     * btn_salir_process or one of the end-of-race flows.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Moves the A and B markers to the race's origin and destination, skipping either endpoint
     * when it is null.
     */
    private void updateMapRoutes() {
        if (markerOrigen == null) return;
        if (race != null && race.getOrigen() != null) {
            markerOrigen.setPosition(new Point(race.getOrigen().getLat(), race.getOrigen().getLng()));
        }
        if (race != null && race.getDestino() != null) {
            markerDestino.setPosition(new Point(race.getDestino().getLat(), race.getDestino().getLng()));
        }

    }

    /**
     * Fetches the race that FTracker records as active; with no race in progress it calls endRace
     * at once, which opens the splash screen. Both success and error hide the loading box and then
     * go through mLRace.
     */
    private void getCurrentRace() {
        if (FTracker.inRace()) {

            _box.setLoading();
            api.carreraActiva(FTracker.id_carrera(), new LL<Race>() {
                @Override
                public void onSuccess(Race race) {
                    _box.hide();
                    mLRace.onSuccess(race);
                    updateMapRoutes();
                    // mLRace stores the new race first when the reply succeeds, so these map calls
                    // use the new data.
                    updateMap();
                }

                @Override
                public void onError() {
                    _box.hide();
                    mLRace.onError();
                }
            });
        } else {
            endRace();
        }
    }

    /**
     * Used after a RACE_EDITED broadcast: refetches by the current race id without the loading box
     * and only moves the route markers here, while framing happens through mLRace's redraw.
     */
    private void updateRace() {
        api.carreraActiva(race.getId(), new LL<Race>() {
            @Override
            public void onSuccess(Race race) {
                mLRace.onSuccess(race);
                updateMapRoutes();
            }

            @Override
            public void onError() {
                mLRace.onError();
            }
        });
    }

    private void initViews() {
        _lock.onUnlock(this);
        _rating_bar.setOnRatingBarChangeListener(this);

    }

    /**
     * Redraws the screen from race. It first resets the shared widgets, then lets the current
     * stop's estado set the title, lock text and colours, the arrived button and the driver estado
     * sent to Firebase. With no current stop it switches to the payment summary and asks the
     * driver to confirm the voucher type. It ends by setting the lock off and reframing the map.
     */
    private void updateValues() {
        Log.i(TAG, race.getEstado());
        // Stops any running wait timer; only the esperando branch restarts it, so moving to any
        // other state ends the count.
        mHandler.removeCallbacks(mRunnable);

        _carrera.setVisibility(View.VISIBLE);
        _nombre.setText(race.cliente.pasajero);

        // A positive fecha_programado marks a scheduled race, and it is passed to
        // DateFormat.format as epoch milliseconds in 12-hour form.
        if (race.getFecha_programado() > 0) {
            _fecha_programado.setText(String.format("Hora programada: %s", DateFormat.format("hh:mm a", race.getFecha_programado())));
        } else {
            _fecha_programado.setVisibility(View.GONE);
        }


        // With mostrar_origen_destino off, only the stop address shows; the en_camino branch then
        // swaps it for the destination.
        if (stg.mostrar_origen_destino) {
            _org_cont.setVisibility(View.VISIBLE);
            _dst_cont.setVisibility(View.VISIBLE);
        } else {
            _org_cont.setVisibility(View.VISIBLE);
            _dst_cont.setVisibility(View.GONE);
        }

        // The destination block shows the race's destination, and stays hidden when it has none.
        if (race.getDestino() != null) _dst_adr.setText(race.getDestino().getAddress());
        else _dst_cont.setVisibility(View.GONE);

        // Reset before the switch so each state starts from an enabled, visible lock, the arrived
        // button in icon mode and the payment panel hidden.
        _arrived.hideLoading();
        _arrived.setEnabled(true);
        _arrived.setIconVisible(true);
        _arrived.setTextVisible(false);
        _lock.setEnabled(true);
        _lock.setVisibility(View.VISIBLE);
        _pagar.setVisibility(View.GONE);

        // Payment codes 0 to 3 each map to a label; any other code shows ---.
        switch (race.getMetodo()) {
            case 0:
                _method.setText("Efectivo");
                break;
            case 1:
                _method.setText("Tarjeta de crédito");
                break;
            case 3:
                _method.setText("Tarjeta de crédito corporativa");
                break;
            case 2:
                _method.setText("Corporativo");
                break;
            default:
                _method.setText("---");
        }

        _not_appear.setVisibility(View.GONE);

        // A non-null parada means the race still has a stop to serve; null means every stop is
        // done and the summary is shown.
        if (race.parada != null) {

            // The stop card uses marker A for the first stop and marker B for every later one,
            // matching the map markers.
            _org_mkr.setImageResource(race.parada.parada_inicial ? R.drawable.marker_a_80 : R.drawable.marker_b_80);

            _org_adr.setText(race.parada.direccion);
            _agregar_parada.setVisibility(View.GONE);
            _fotos.setVisibility(View.GONE);

            // Together with onLock, a swipe moves a stop from pendiente to camino_punto, from
            // camino_punto to esperando, and from esperando to completed.
            switch (race.parada.estado) {
                case "pendiente":
                    isCaminoPunto = true;
                    _title.setText("Realizando servicio");
                    _arrived.setVisibility(View.GONE);
                    _arrived.setIconVisible(true);
                    _arrived.setTextVisible(false);

                    if (race.parada.parada_inicial) {
                        _lock.setThumbTextOff("Camino al punto");
                        _lock.setBgColorOffRes(R.color.btn_lock_process_camino_punto);

                    } else {
                        _lock.setThumbTextOff("Finalizar trayecto");
                        _lock.setBgColorOffRes(R.color.btn_lock_process_finalizar_trayecto);

                        // Only later stops publish driver estado 4 while pending; the first stop
                        // publishes nothing in this branch.
                        RealtimeHelper.changeEstadoDriver(firebaseDB, user, 4);
                    }

                    _lock.setThumbTextColorOffRes(R.color.btn_lock_process_arrived);
                    _lock.setThumbIconColorOffRes(R.color.btn_lock_process_arrived);
                    break;
                case "en_camino":
                    _title.setText("Completar servicio");

                    if (!stg.mostrar_origen_destino) {
                        _org_cont.setVisibility(View.GONE);
                        _dst_cont.setVisibility(View.VISIBLE);
                    }

                    _lock.setThumbTextOff("Finalizar");
                    _lock.setBgColorOffRes(R.color.btn_lock_process_end);
                    _lock.setThumbTextColorOffRes(R.color.btn_lock_process_end);
                    _lock.setThumbIconColorOffRes(R.color.btn_lock_process_end);
                    break;
                // Waiting at the stop: driver estado 3 is published, the arrived button becomes a
                // disabled timer display, and the photo button appears.
                case "esperando":
                    _title.setText("Realizando servicio");
                    RealtimeHelper.changeEstadoDriver(firebaseDB, user, 3);
                    _arrived.setVisibility(View.VISIBLE);
                    _arrived.hideLoading();
                    _arrived.setEnabled(false);
                    _arrived.setIconVisible(false);
                    _arrived.setTextVisible(true);
                    // Starts the wait timer from the race's stored tiempo_espera; the callbacks
                    // were removed at the top, so only one loop runs.
                    mHandler.post(mRunnable);
                    _fotos.setVisibility(View.VISIBLE);

                    // At the final stop the swipe completes the stop, and the add-stop button
                    // appears only when the race has agregar_paradas set.
                    if (race.parada.parada_final) {
                        _lock.setThumbTextOff("Finalizar");
                        _lock.setBgColorOffRes(R.color.btn_lock_process_end);
                        _lock.setThumbTextColorOffRes(R.color.btn_lock_process_end);
                        _lock.setThumbIconColorOffRes(R.color.btn_lock_process_end);
                        boolean showAgregarParada = race.agregar_paradas;
                        _agregar_parada.setVisibility(showAgregarParada ? View.VISIBLE : View.GONE);
                    } else {
                        _lock.setThumbTextOff("Iniciar trayecto");
                        _lock.setBgColorOffRes(R.color.btn_lock_process_start);
                        _lock.setThumbTextColorOffRes(R.color.btn_lock_process_start);
                        _lock.setThumbIconColorOffRes(R.color.btn_lock_process_start);
                    }

                    break;
                // Driver estado 2 is published with the race's id_system and the map URace builds
                // from the race.
                case "camino_punto":
                    isCaminoPunto = false;
                    _title.setText("Realizando servicio");
                    RealtimeHelper.changeEstadoDriver(firebaseDB, user, 2, race.id_system, URace.getRaceMapFirebase(race));

                    _arrived.setVisibility(View.GONE);
                    _arrived.setIconVisible(true);
                    _arrived.setTextVisible(false);
                    _lock.setThumbTextOff("En el punto");
                    _lock.setBgColorOffRes(R.color.btn_lock_process_en_punto);
                    _lock.setThumbTextColorOffRes(R.color.btn_lock_process_start);
                    _lock.setThumbIconColorOffRes(R.color.btn_lock_process_start);
                    break;
                default:
                    Util.toast(this, "ERROR: Estado desconocido: " + race.parada.estado);
            }
            // The photo button border turns green once the stop reports its required photos, and
            // is black otherwise.
            if (race.parada.tieneFotosRequeridas()) {
                _fotos.setBorderColor(ContextCompat.getColor(ctx, R.color.green));
            } else {
                _fotos.setBorderColor(Color.BLACK);
            }
            // The info line is hidden when armarInfo returns empty text.
            String info = buildInfo();
            if (Acs.isEmpty(info)) {
                _info.setVisibility(View.GONE);
            } else {
                _info.setVisibility(View.VISIBLE);
                _info.setText(info);
            }

        } else {
            // No current stop: driver estado 5 is published and a dialog asks the driver to
            // confirm the voucher type that Voucher names from race.proof. Declining opens
            // VEditComprobante with the race as JSON; coming back triggers onResume's refetch.
            RealtimeHelper.changeEstadoDriver(firebaseDB, user, 5);
            Util.log("RESUMEN DE SERVICIO race: " + GsonUtil.toJson(race));
            String name = Voucher.getNameByIdProof(race.proof);
            AlertCustom.confirmCustom(ctx, "¿Está seguro de que desea " + name + " para este servicio? ID " + race.getId(), new LBoolean() {
                @Override
                public void onBoolean(boolean b) {
                    if (b) {
                        Util.log("YES");
                    } else {
                        Nav.pushSendData(ctx, VEditComprobante.class, "RacesActiveDetail", GsonUtil.toJson(race));
                    }
                }
            }, "Sí, deseo " + name, "No, cambiar comprobante");

            _title.setText("Resumen del servicio");
            _carrera.setVisibility(View.GONE);
            _pagar.setVisibility(View.VISIBLE);
            // Each price line shows only when its amount is positive, while the total always
            // shows.
            _py_base_cont.setVisibility(race.costo > 0 ? View.VISIBLE : View.GONE);
            _py_toll_cont.setVisibility(race.precio_peaje > 0 ? View.VISIBLE : View.GONE);
            _py_wait_cont.setVisibility(race.costo_espera > 0 ? View.VISIBLE : View.GONE);
            _py_promo_cont.setVisibility(race.precio_promo > 0 ? View.VISIBLE : View.GONE);
            _monto.setText(Util.getCoin(stg.moneda, race.costo_total));
            _py_base.setText(Util.getCoin(stg.moneda, race.costo));
            _py_toll.setText(Util.getCoin(stg.moneda, race.precio_peaje));
            // The wait line shows whole minutes from tiempo_espera seconds, so 125 seconds reads
            // as 2 min through the x_min string.
            _py_wait.setText("(" + getString(R.string.x_min, (race.getTiempo_espera() / 60)) + ") " + Util.getCoin(stg.moneda, race.costo_espera));
            _py_promo.setText(Util.getCoin(stg.moneda, race.precio_promo));
        }

        _lock.setOff();
        updateMap();
    }


    private String buildInfo() {
        return race.armarInfo();
    }

    @OnClick(R.id.races)
    void __races() {
        VRacesActive.open(ctx);
    }

    @OnClick(R.id.message)
    void __message() {
        messageClient();
    }

    @OnClick(R.id.navigate)
    void __navigate() {
        chooseNavigationProvider();
    }

    @OnClick(R.id.clic_ganancias)
    void __clic_ganancias() {
        VRacesHistorial.show(this);
    }

    /**
     * Disables the lock until a reply redraws the screen (updateValues enables it again) and sends
     * the call for the current stop. A waiting or final stop is completed; otherwise isCaminoPunto
     * picks between heading to the point and waiting, and every reply goes to callbackRace.
     */
    @Override
    public void onLock(AcsLock lock, boolean validated) {
        _lock.setEnabled(false);
        // NOTE: actualizar el estado del servicio
        if ("esperando".equals(race.parada.estado) || race.parada.parada_final) {
            api.paradaCompletado(race.parada.id, false, callbackRace);
        } else {
            if (isCaminoPunto) {
                api.paradaCaminoPunto(race.parada.id, callbackRace);
            } else {
                api.paradaEsperando(race.parada.id, callbackRace);
            }
        }
    }

    /**
     * Opens the dialer with a tel: URI instead of calling, so the driver still confirms the call;
     * the tap fires onSelection at once because of alwaysCallSingleChoiceCallback.
     */
    @OnClick(R.id.call)
    void __call() {
        new MaterialDialog.Builder(this).title("Llamar")
                .items("Llamar al número del pasajero", "Llamar al solicitante del servicio")
                .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {

                        dialog.dismiss();

                        // Index 0 dials the passenger number stored on the race; any other index
                        // dials the client's phone.
                        String number = which == 0 ? race.num_pasajero : race.cliente.telefono;
                        Intent callIntent = new Intent(Intent.ACTION_DIAL);
                        callIntent.setData(Uri.parse("tel:" + number));
                        startActivity(callIntent);

                        return false;
                    }
                })
                .alwaysCallSingleChoiceCallback()
                .positiveText("Cancelar")
                .show();
    }

    /**
     * After confirmation, asks the server to add a stop; the updated race comes back through
     * callbackRace and is redrawn.
     */
    @OnClick(R.id.agregar_parada)
    void __agregar_parada() {

        Util.confirm(ctx, "¿Estás seguro de que deseas agregar una nueva parada?", new LBoolean() {
            @Override
            public void onBoolean(boolean accept) {
                if (accept) {
                    api.agregarParada(race.getId(), callbackRace);
                }
            }
        });
    }

    @OnClick(R.id.fotos)
    void __fotos() {
        // Accepting the photo dialog uploads whatever photo paths have been collected so far.
        new DRaceNextWait(this, new DRaceNextWait.Listener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onAccept() {
                uploadSignPic();
            }
        }).show();
    }

    /**
     * Shows the spinner and marks the current stop as waiting on the server, the same call a swipe
     * makes from camino_punto.
     */
    @OnClick(R.id.arrived)
    void __arrived() {
        _loading.setVisibility(View.VISIBLE);
        _arrived.setLoading();
        api.paradaEsperando(race.parada.id, callbackRace);
    }

    /**
     * Marks the race finished locally, in Pref and in the two static flags, before the server
     * answers. It then starts terminarCarrera with the rating and comment, resets the driver
     * estado in Firebase, and deletes the race's document from the carreras collection. Only the
     * terminarCarrera reply goes to callbackRace; a Firestore failure only shows a toast.
     */
    @OnClick(R.id.finish)
    void __finish() {
        Util.log("PRESSED BTN __finish");

        _finish.setLoading();

        Pref.ins(ctx).setExistRaceImmediateEnProcess(false);

        Pref.ins(ctx).setDriverTerminoRace(true);
        driverTerminoRace = true;
        driverPressedBtnFinish = true;

        // The review box appears only after the rating changes, so comment can be empty text.
        float score = _rating_bar.getRating();
        String comment = _review.getText().toString();
        api.terminarCarrera(race.getId(), score, comment, callbackRace);
        RealtimeHelper.resetEstadoDriver(firebaseDB, user);

        firestoreHelper.eliminarDocumento(String.valueOf(race.getId()), new FirestoreCallback<Void>() {
            @Override
            public void onSuccess(Void result) {

            }

            @Override
            public void onFailure(String error) {
                Toast.makeText(ctx, error, Toast.LENGTH_SHORT).show();
            }
        });

    }

    @OnClick(R.id.btn_salir_process)
    void __btn_salir_process() {
        VMain.open(ctx);
    }

    @OnClick(R.id.info)
    void __info() {
        new MaterialDialog.Builder(this).title("Detalles").content(buildInfo()).positiveText("Cerrar").show();
    }

    @OnClick(R.id.not_appear)
    void __not_appear() {
        // Confirming marks the client as not shown for the current stop, and the reply goes
        // through callbackRace.
        new MaterialDialog.Builder(ctx).title("¿El cliente no aparece?")
                .negativeText("Regresar")
                .negativeColor(Color.GRAY)
                .positiveText("No aparece")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        _loading.setVisibility(View.VISIBLE);
                        api.clienteNoAparece(race.parada.id, callbackRace);
                    }
                })
                .show();
    }

    /**
     * Removes the toll on the server after confirmation; the box is hidden on success, and on
     * error mLRace.onError takes over and its dialog ends the race.
     */
    @OnClick(R.id.py_toll_remove)
    void __py_toll_remove() {
        Util.confirm(ctx, "¿Estás seguro de que quieres eliminar el peaje?", new LBoolean() {
            @Override
            public void onBoolean(boolean accept) {
                if (accept) {
                    _box.setLoading();
                    api.eliminarPeaje(race.getId(), new L<Race>() {
                        @Override
                        public void onSuccess(Race race) {
                            _box.hide();
                            mLRace.onSuccess(race);
                        }

                        @Override
                        public void onError() {
                            mLRace.onError();
                        }
                    });
                }
            }
        });
    }

    /**
     * Reply handler for stop actions: a successful reply goes to mLRace; otherwise the server
     * message is shown, and confirming it opens this activity again, whose onResume refetches the
     * race.
     */
    private LL<Race> callbackRace = new LL<Race>() {
        @Override
        public void onSuccess(Race r) {
            if (r.success()) {
                mLRace.onSuccess(r);
            } else {
                Alert.info(ctx, r.msg, new LBoolean() {
                    @Override
                    public void onBoolean(boolean ok) {
                        if (ok) {
                            open(ctx);
                        }
                    }
                });
            }
        }

        @Override
        public void onError() {
            mLRace.onError();
        }
    };


    /**
     * Central reply handler. It stores the race only when success() holds, then routes by estado:
     * pagado shows the completion alert, cancelado and noShow show the server's reason and end the
     * race, and any other state redraws the screen. Failed replies and errors both end in endRace
     * after a dialog.
     */
    private final LL<Race> mLRace = new LL<Race>() {
        @Override
        public void onSuccess(Race race) {
            // Clears the finish button's spinner on every reply, including the one that follows
            // __finish.
            _finish.hideLoading();
            if (race.success()) {
                VProcess.this.race = race;
                switch (VProcess.this.race.getEstado()) {
                    case "pagado":
                        endRacePagado();
                        break;
                    case "cancelado":
                        Util.alert(ctx, "Servicio cancelado", race.motivo_cancelado, false, new LBoolean() {
                            @Override
                            public void onBoolean(boolean b) {
                                endRace();
                            }
                        });
                        break;
                    case "noShow":
                        Util.alert(ctx, "Servicio cancelado no show", race.motivo_no_show, false, new LBoolean() {
                            @Override
                            public void onBoolean(boolean ok) {
                                endRace();
                            }
                        });
                        break;
                    default:
                        _loading.setVisibility(View.GONE);
                        // GPS is checked on each redraw; while it is off the screen keeps its old
                        // values until the settings round trip resumes the activity and refetches.
                        if (Util.isGPSenabled(ctx)) {
                            updateValues();
                        } else {
                            buildAlertMessageNoGps();
                        }
                        break;
                }
            } else {

                Util.alert(ctx, race.msg, new LBoolean() {
                    @Override
                    public void onBoolean(boolean b) {
                        endRace();
                    }
                });
            }
        }

        @Override
        public void onError() {
            Util.confirm(ctx, getString(R.string.was_error2), new LBoolean() {
                @Override
                public void onBoolean(boolean okay) {
                    endRace();
                }
            });
        }
    };

    /**
     * Reveals the review field after the first rating change, whether it comes from the user or
     * from code.
     */
    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        _review.setVisibility(View.VISIBLE);
    }

    /**
     * When set, onActivityResult tells this dialog to refresh after a new crop; nothing in this
     * class assigns it.
     */
    public DRaceNextWait dRaceNextWait = null;

    /**
     * Only crop results are handled here. A successful crop stores its file path in the first or
     * second photo slot according to esperandoFoto2, while a cancelled crop leaves the paths
     * unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE:
                CropImage.ActivityResult result = CropImage.getActivityResult(data);
                if (resultCode == RESULT_OK) {
                    if (esperandoFoto2) {
                        tmp_path_photo2 = result.getUri().getPath();
                    } else {
                        tmp_path_photo = result.getUri().getPath();
                    }
                    if (dRaceNextWait != null) {
                        dRaceNextWait.pathUpdate();
                    }
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    /**
     * Local file paths waiting for upload; uploadSignPic sends whichever are non-empty and clears
     * all three after a completed upload.
     */
    public String tmp_path_photo = null;
    public String tmp_path_photo2 = null;
    public String tmp_path_sign = null;

    /**
     * Sends up to three files plus id_parada and the saved token as one multipart upload, which
     * the upload service retries up to five times. On completion the paths move onto the stop and
     * updateValues redraws the photo border. Errors from the service or from building the request
     * show a dialog whose Reintentar runs this method again with the same paths.
     */
    private void uploadSignPic() {
        final ProgressDialog dialog = ProgressDialog.show(ctx, null, "Cargando fotos...", true);
        try {
            MultipartUploadRequest multipartUploadRequest = new MultipartUploadRequest(this, Env.host("https://portal.example/driver/requests/subirFotos"));

            if (!Acs.isEmpty(tmp_path_photo)) {
                multipartUploadRequest.addFileToUpload(tmp_path_photo, "pic_foto");
            }

            if (!Acs.isEmpty(tmp_path_photo2)) {
                multipartUploadRequest.addFileToUpload(tmp_path_photo2, "pic_foto2");
            }

            if (!Acs.isEmpty(tmp_path_sign)) {
                multipartUploadRequest.addFileToUpload(tmp_path_sign, "pic_firma");
            }

            // The stop id ties the uploaded files to the current stop, so race.parada must be set
            // when this runs.
            multipartUploadRequest.addParameter("id_parada", String.valueOf(race.parada.id));
            multipartUploadRequest.addParameter("token", pref.getToken());
            multipartUploadRequest.setMaxRetries(5);
            dialog.show();

            multipartUploadRequest.setDelegate(new UploadStatusDelegate() {
                @Override
                public void onProgress(UploadInfo uploadInfo) {
                }

                @Override
                public void onError(UploadInfo uploadInfo, Exception exc) {
                    dialog.dismiss();
                    new AlertDialog.Builder(ctx).setTitle("Se produjo un error4").setMessage("Por favor, inténtalo de nuevo en un momento.").setPositiveButton("Reintentar", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface di, int i) {
                            uploadSignPic();
                        }
                    }).setNegativeButton("Cancelar", null).show();
                }

                @Override
                public void onCompleted(UploadInfo uploadInfo, ServerResponse serverResponse) {
                    // Copies the sent paths onto the stop before clearing them, so the redraw
                    // below works from the updated stop.
                    race.parada.pic_firma = tmp_path_sign;
                    race.parada.pic_foto = tmp_path_photo;
                    race.parada.pic_foto2 = tmp_path_photo2;

                    tmp_path_photo = null;
                    tmp_path_photo2 = null;
                    tmp_path_sign = null;
                    dialog.dismiss();
                    Util.toast(ctx, "La foto se guardó correctamente.");
                    updateValues();
                    Log.i(TAG, serverResponse.getBodyAsString());
                }

                @Override
                public void onCancelled(UploadInfo uploadInfo) {
                }
            });
            multipartUploadRequest.startUpload();
        } catch (Exception e) {
            dialog.dismiss();
            new AlertDialog.Builder(ctx).setTitle("Se produjo un error6").setMessage(e.getMessage()).setPositiveButton("Reintentar", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface di, int i) {
                    uploadSignPic();
                }
            }).setNegativeButton("Cancelar", null).show();

            Log.e(TAG, e.getMessage(), e);
        }

    }

    /**
     * Picks a canned message from the messages array and sends it as is, unless index 3 is chosen.
     */
    private void messageClient() {
        new MaterialDialog.Builder(this).title("Mensaje para el pasajero")
                .items(R.array.messages)
                .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence msgUserOptions) {

                        dialog.dismiss();

                        // La opción 3 permite escribir un mensaje propio
                        if (which == 3) {
                            // The false allowEmptyInput argument keeps Listo disabled until some
                            // text is typed.
                            new MaterialDialog.Builder(ctx)
                                    .title("Mensaje para el pasajero")
                                    .inputType(InputType.TYPE_CLASS_TEXT)
                                    .positiveText("Listo")
                                    .input("", "", false, new MaterialDialog.InputCallback() {
                                        @Override
                                        public void onInput(MaterialDialog dialog, CharSequence input) {
                                            sendMessageClient(input.toString());
                                        }
                                    }).show();
                        } else {
                            sendMessageClient(msgUserOptions.toString());
                        }

                        return false;
                    }
                })
                .alwaysCallSingleChoiceCallback()
                .positiveText("Cancelar")
                .show();
    }

    /**
     * Hides the spinner only in onSuccess, and the reply's success() decides which toast shows.
     */
    private void sendMessageClient(String request) {
        _loading.setVisibility(View.VISIBLE);
        api.contactarCliente(race.getId(), request, new LL<Rsp>() {
            @Override
            public void onSuccess(Rsp rsp) {
                _loading.setVisibility(View.GONE);
                if (rsp.success()) {
                    Util.toast(ctx, "Enviado correctamente");
                } else {
                    Util.toast(ctx, "Se produjo un error88");
                }
            }
        });
    }

    /**
     * Opens navigation to the current stop rather than the final destination.
     */
    private void chooseNavigationProvider() {

        final Point point = race.parada;
        boolean aboveSdk31 = Build.VERSION.SDK_INT > 31;

        // On Android versions above API 31, or whenever the Waze package is found, the driver
        // picks an app and index 1 means Waze; otherwise navigation opens directly without Waze.
        if (aboveSdk31 || Util.isPackageInstalled(ctx, "com.waze")) {
            new MaterialDialog.Builder(this).title("Elegir proveedor")
                    .items(R.array.navigation_apps)
                    .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {

                            boolean useWaze = which == 1;
                            FMaps.openNavigation(ctx, point, useWaze);
                            dialog.dismiss();

                            return false;
                        }
                    })

                    .alwaysCallSingleChoiceCallback()
                    .positiveText("Cancelar")
                    .show();
        } else {
            FMaps.openNavigation(ctx, point, false);
        }
    }


    /**
     * Frames the map on the driver's last point saved in Pref and the current stop, and moves the
     * B marker to that stop. Only the iniciado, esperando and en_camino estados do this; any other
     * estado leaves the map as it is.
     */
    private void updateMap() {
        switch (race.getEstado()) {
            case "iniciado":
            case "esperando":
                if (map.isReady()) {
                    List<Point> list = new ArrayList<>();
                    list.add(Pref.ins(this).getPoint());
                    list.add(race.parada);
                    markerDestino.setPosition(race.parada);
                    map.setBounds(list);
                }
                break;
            case "en_camino":
                // Set before the readiness check, so the flag reflects the estado even while the
                // map is still loading.
                isEnCamino = true;
                if (map.isReady() && race.parada != null) {
                    List<Point> list = new ArrayList<>();
                    list.add(Pref.ins(this).getPoint());
                    list.add(race.parada);
                    markerDestino.setPosition(race.parada);
                    map.setBounds(list);
                }
                break;
        }
    }

    /**
     * Handles only RACE_EDITED: it records the edit in Pref, shows a toast and refetches the race.
     */
    public BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if (action != null) {
                switch (action) {
                    case Action.RACE_EDITED:
                        // The flag is only set here; nothing in this class clears it.
                        Pref.ins(ctx).setIsRaceEdit(true);
                        Toast.makeText(context, "my RACE_EDITED", Toast.LENGTH_SHORT).show();
                        updateRace();
                        break;
                }
            }
        }
    };

    /**
     * Builds an alert that cannot be cancelled. Si opens the location settings and keeps this
     * screen open, so the next onResume refetches and checks GPS again.
     */
    private void buildAlertMessageNoGps() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Tu GPS parece estar deshabilitado, ¿quieres habilitarlo?").setCancelable(false).setPositiveButton("Si", new DialogInterface.OnClickListener() {
            public void onClick(@SuppressWarnings("unused") final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                Intent callGPSSettingIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(callGPSSettingIntent);
            }
        });
        // No cancels the alert and finishes this activity.
        builder.setNegativeButton("No", (dialog, id) -> {
            dialog.cancel();
            finish();
        });
        AlertDialog alert = builder.create();
        alert.show();

    }

    /**
     * Location updates from the tracker are received but ignored on this screen.
     */
    @Override
    public void onLocation(Point point) {
    }


    /**
     * Marks the race ended, lets FTracker end it, and opens the splash screen.
     */
    private void endRace() {
        raceEnded = true;
        FTracker.endRace(ctx);
        VSplash.open(ctx);
    }

    /**
     * Ends the race the same way as endRace, but shows a success alert; only the OK answer opens
     * the main screen.
     */
    private void endRacePagado() {
        raceEnded = true;
        FTracker.endRace(ctx);
        Alert.success(ctx, "Se ha completado el servicio", new LBoolean() {
            @Override
            public void onBoolean(boolean b) {
                if (b) {
                    VMain.open(ctx);
                }
            }
        });
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an activity, as
     * callbackRace does with ctx.
     */
    public static void open(Context ctx) {
        Intent intent = new Intent(ctx, VProcess.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(intent);
    }
}
