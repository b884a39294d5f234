/*
 * Runs the driver's main map screen: it connects and disconnects the driver, keeps a map centred
 * on the last known position, and reacts to GPS, push and server events while the screen lives. A
 * connection goes through the lock control: onLock picks a vehicle, writes the connection to the
 * realtime database and the server, then starts a periodic inactivity check. A disconnection asks
 * for a reason, saves a report, then clears both backends and stops the checks. Lifecycle methods
 * publish the app state (1, 2 or 3) for other screens to read and register, attach and remove
 * receivers and the connection listener in matching pairs. Pending push messages saved in
 * preferences are handled on each resume and cleared once handled.
 */
package pe.belvaren.driver.activities;

import acs.Toast;
import acs.utils.AcsButton;
import acs.utils.AcsLock;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.firestore.FirebaseFirestore;

import java.text.ParseException;

import pe.belvaren.conductor.R;
import pe.belvaren.driver.controllers.Api;
import pe.belvaren.driver.dialogs.DChooseVehiculo;
import pe.belvaren.driver.functions.FTracker;
import pe.belvaren.driver.helpers.RaceImmediateHelper;
import pe.belvaren.driver.helpers.RealtimeHelper;
import pe.belvaren.driver.interfaces.RspCallback;
import pe.belvaren.driver.listeners.L;
import pe.belvaren.driver.listeners.LBoolean;
import pe.belvaren.driver.listeners.LL;
import pe.belvaren.driver.listeners.LPair;
import pe.belvaren.driver.models.Availability;
import pe.belvaren.driver.models.AvailabilityUpdate;
import pe.belvaren.driver.models.DriverFirebase;
import pe.belvaren.driver.models.DriverGeolocalizacion;
import pe.belvaren.driver.models.First;
import pe.belvaren.driver.models.Message;
import pe.belvaren.driver.models.Pair;
import pe.belvaren.driver.models.Point;
import pe.belvaren.driver.models.ReasonDisconnection;
import pe.belvaren.driver.models.Rsp;
import pe.belvaren.driver.models.RspItem;
import pe.belvaren.driver.models.Vehiculo;
import pe.belvaren.driver.receivers.GPSReceiver;
import pe.belvaren.driver.receivers.RTracker;
import pe.belvaren.driver.utils.Alert;
import pe.belvaren.driver.utils.CronUtil;
import pe.belvaren.driver.utils.GsonUtil;
import pe.belvaren.driver.utils.MapUtil;
import pe.belvaren.driver.utils.Pref;
import pe.belvaren.driver.utils.PushLocal;
import pe.belvaren.driver.utils.UDate;
import pe.belvaren.driver.utils.Util;

/**
 * Activity hosting the connect lock, the map, the airport-service toggle and the immediate-race
 * icon; it receives tracker locations through onLocation, lock changes through onLock and the map
 * through onMapReady.
 */
public class VMain extends BaseMenu
        implements RTracker.OnLocationListener, AcsLock.OnLock, OnMapReadyCallback {

    /**
     * Connect switch; its state mirrors whether the driver is connected, and user changes arrive
     * in onLock.
     */
    @BindView(R.id.lock)                AcsLock _lock;
    /**
     * Airport-service toggle; while checked the lock is hidden and immediate races are refused.
     */
    ToggleButton _servicio_aeropuerto;
    /**
     * Last push read from preferences in onResume and consumed by pushTypeFCM.
     */
    Message pushFCM;
    public static final String TAG = "ACS.VMain";
    /**
     * Set to true in onCreate and never reset here.
     */
    public static boolean passedVMain = false;
    /**
     * True after a vehicle is chosen on connect, false again after a manual disconnect.
     */
    public static boolean driverPressedConectar = false;
    /**
     * Cleared when the driver switches the lock on and set by toggleDisconnect, so it is true only
     * after a disconnection the driver confirmed.
     */
    public static boolean driverDisconnectedManual = false;
    /**
     * Receiver for the app's own location broadcast; it calls back onLocation, is registered in
     * onResume and unregistered in onPause.
     */
    private RTracker mRTracker;
    /**
     * Point the camera centres on; seeded from preferences and replaced by every tracker or
     * fused-location fix.
     */
    private Point lastPoint;
    protected Pref pref;
    GoogleMap map;
    Context ctxCurrentActivity;
    BroadcastReceiver broadcastGPS;
    /**
     * Points at the conductores node; every per-driver read and write goes under the child keyed
     * by the user id.
     */
    DatabaseReference firebaseDB;
    public static int lifeCycleVMain = 3; // 1 resume - 2 stop - 3 destroy
    /**
     * Primary reason id that opens the second dropdown of app-problem reasons instead of asking
     * for confirmation directly.
     */
    public static String REASON_DISCONNECTION__PROBLEMAS_CON_APP = "4";
    FirebaseFirestore dbFirestore = FirebaseFirestore.getInstance();
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private ImageView btnTest;
    String is_click_menu_inicio = null;
    public AlertDialog alertDialogSiguesActivo;
    public AlertDialog alertDialogSiguesActivoSimple;
    /**
     * Filled asynchronously by existRaceEnProcess() from onCreate; it stays false until the server
     * answers with data "1".
     */
    boolean existRaceEnProcess = false;
    /**
     * Built once in onCreate, attached in onResume and detached in onStop, so it only drives the
     * lock while the screen is visible.
     */
    private ValueEventListener driverListenerToggle;
    public static boolean isRaceImmediate = false;
    private ImageView icImmediate;

    /**
     * Periodic inactivity check started by cronGlobal; kept so cronsStop can stop it on disconnect
     * or destroy.
     */
    private CronUtil cronUtilGeolocalizacion;
    private CronUtil cronUtilAvailability;

    /**
     * Wires the screen: tracker receiver, map, GPS broadcast, drawer header and buttons, then sets
     * lock and toggle visibility from the stored airport flag and connection state before building
     * the connection listener and asking the server for a pending availability change.
     */
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ctxCurrentActivity = this;

        // Starts the race-in-process query early so the answer is likely stored before it is
        // needed.
        existRaceEnProcess();

        Util.log("onCreate VMain INIT");

        pref = Pref.ins(this);
        getIntentData();

        // The receiver is only created here; registration happens in onResume so it pairs with the
        // unregister in onPause.
        mRTracker = new RTracker();
        mRTracker.onLocation(this);

        passedVMain = true;

        lastPoint = Pref.ins(this.ctx).getPoint();

        _lock.onUnlock(this);

        _servicio_aeropuerto = findViewById(R.id.servicio_aeropuerto);
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
        // After a 400 delay, a driver already in a race is sent straight to the process screen.
        new Handler().postDelayed(() -> {
            if (FTracker.inRace()) {
                VProcess.open(this.ctx);
            }
        }, 400);

        this.firebaseDB = FirebaseDatabase.getInstance().getReference().child("conductores");

        _drawerHead(mDrawer);

        broadcastGPS = new GPSReceiver();
        this.registoreGPSBroadcast();

        btnTest = findViewById(R.id.btnTest);
        btnTest.setOnClickListener(view -> {
            btnTest();
        });

        icImmediate = findViewById(R.id.ic_immediate);
        icImmediate.setOnClickListener(view -> {
            btnIconRaceImmediate();
        });

        // With airport service on, the lock is hidden, so the driver cannot disconnect from here
        // until the toggle is turned off.
        if (pref.getHasDriverServicioAero()) {
            _lock.setVisibility(View.GONE);
        } else {
            _lock.setVisibility(View.VISIBLE);
        }

        if (pref.getHasDriverServicioAero()) {
            _servicio_aeropuerto.setVisibility(View.VISIBLE);
            // Set before the listener is installed below, so restoring the stored value does not
            // write the preference back.
            _servicio_aeropuerto.setChecked(pref.getHasDriverServicioAero());
        }

        // Installs the change listener that keeps the preference and the lock visibility in step
        // with the toggle.
        this.toggleServicioAeropuerto(_servicio_aeropuerto);

        // A connected driver always sees the toggle, even when the airport flag is off.
        if (Base.driverIsConnected()) {
            _servicio_aeropuerto.setVisibility(View.VISIBLE);
            _servicio_aeropuerto.setChecked(pref.getHasDriverServicioAero());
        }

        // Only builds the listener; onResume attaches it to the driver's node.
        listenerToggleConductorConectado();
        getAvailabilityChange();
        if (Base.driverIsConnected()) {
            cronAvailability();
        }
    }

    /**
     * Marks the screen resumed, reports state 1 for a connected driver, registers the location and
     * GPS-provider receivers, syncs the lock with the tracker, reattaches the connection listener
     * and replays any stored push; any exception is logged so resume never fails.
     */
    @Override public void onResume() {
        super.onResume();

        try {
            lifeCycleVMain = 1;
            Util.log("onResume VMain");
            // Leaving the race-edit flag set would stop onStop from reporting the app as stopped.
            pref.setIsRaceEdit(false);
            if (Base.driverIsConnected()) {
                RealtimeHelper.insertOrUpdateStateApp(user.getId(), firebaseDB, 1);
            }
            // The location broadcast is app-internal, so the receiver is registered as not
            // exported.
            registerReceiver(mRTracker, new IntentFilter(RTracker.ACTION_LOCATION),
                    Context.RECEIVER_NOT_EXPORTED);

            registerReceiver(mGpsLocationReceiver, new IntentFilter("android.location.PROVIDERS_CHANGED"));

            checkAvailability();
            // The GPS prompt only matters while the driver is available for trips.
            if (FTracker.isAvailable()) {
                detectGpsEnabled();
            }

            Point p = Pref.ins(this).getPoint();

            // The camera moves only when both coordinates differ from lastPoint.
            if (p.getLat() != lastPoint.getLat() && p.getLng() != lastPoint.getLng())
                updateMapPosition(p);

            // Null only before onCreate has run; the same listener object is removed again in
            // onStop.
            if (driverListenerToggle != null) {
                firebaseDB.child(String.valueOf(user.getId()))
                        .addValueEventListener(driverListenerToggle);
            }

            this.pushFCM = pref.getPushFCM();

            // A stored push with no type is ignored and left in preferences.
            if (!(pushFCM == null || pushFCM.getType() == null) ) {
                Util.log("pushFCM onResume: " + GsonUtil.toJson(pushFCM));
                this.pushTypeFCM(pushFCM.getType());

            }

        } catch (Exception e) {
            Util.log("Exception: " + e.getMessage());
        }
    }

    /**
     * Reports state 2 only when neither the active-races nor the process screen has taken over, no
     * race is being edited and the driver is available; otherwise leaving for those screens would
     * look like the app going to the background.
     */
    @Override
    protected void onStop() {
        super.onStop();
        lifeCycleVMain = 2;
        if (!(VRacesActive.lifeCycleVRaces == 1 || VProcess.lifeCycleVProcess == 1) &&
                !this.pref.getIsdRaceEdit() && FTracker.isAvailable()) {
            RealtimeHelper.insertOrUpdateStateApp(user.getId(), firebaseDB, 2);
        }

        // Detaches the connection listener so remote changes do not touch the lock while the
        // screen is hidden.
        if (driverListenerToggle != null) {
            firebaseDB.child(String.valueOf(user.getId()))
                    .removeEventListener(driverListenerToggle);
        }
    }

    /**
     * Marks the screen destroyed, drops the GPS receiver and stops both crons; then, unless the
     * menu flag is set, treats the destroy as the app being closed by a connected driver.
     */
    protected @Override void onDestroy() {
        super.onDestroy();
        lifeCycleVMain = 3;
        this.unregistorGPS();
        cronsStop();

        if (is_click_menu_inicio != null) {
            return;
        }
        // Each lifecycle flag set to 1 means another screen is in front, so the destroy is a
        // normal navigation and the driver stays connected; only when none applies, the driver has
        // not signed off or ended a race, and is connected does the close path run.
        if (VSplash.lifeCycleVSplash != 1 && VProcess.lifeCycleVProcess != 1 && !signOff
                && !VProcess.raceEnded && VRaceCancel.lifeCycle != 1
                && VRacesActiveDetail.lifeCycle != 1 && VMotivoCancelRace.lifeCycle != 1
                && VEditComprobante.lifeCycle != 1 && Base.driverIsConnected()) {
            Toast.danger(ctx, "Conéctate al App conductor");
            // State 3 is written before the server is asked, so the realtime node reflects the
            // close even if the query fails.
            RealtimeHelper.insertOrUpdateStateApp(user.getId(), firebaseDB, 3);
            api.existRaceEnProcess(new LL<Rsp>() {
                @Override
                public void onSuccess(Rsp rsp) {
                    if (rsp.success()) {
                        // Data "1" means a race is in process: the driver is warned not to close
                        // the app instead of being disconnected.
                        if (rsp.data.equals("1")) {
                            sendToastAndPushNoCerrarAppBase();
                        } else {
                            _lock.setState(false);
                            desconectarGlobalDestroyBase();
                        }
                    }
                }
            });
        }
    }

    /**
     * Undoes the two registrations made in onResume; unregistering a receiver that is not
     * registered throws IllegalArgumentException, which is logged and ignored.
     */
    @Override protected void onPause() {
        super.onPause();
        try {
            if (mRTracker != null) {
                unregisterReceiver(mRTracker);
            }

            if (mGpsLocationReceiver != null) {
                unregisterReceiver(mGpsLocationReceiver);
            }

        }
        catch (IllegalArgumentException e) {
            Util.log("Error onPause: " + e.getMessage());
            e.printStackTrace();
        }
    }

    private void getIntentData() {
        Intent in = getIntent();
        this.is_click_menu_inicio = in.getStringExtra("is_click_menu_inicio");
    }

    /**
     * Watches location-provider changes; when GPS is switched off while the driver is available,
     * it raises alerts and either drops only the position (race in process) or disconnects the
     * driver entirely.
     */
    private BroadcastReceiver mGpsLocationReceiver = new BroadcastReceiver(){
        @Override
        public void onReceive(Context context, Intent intent)
        {
            String action = intent.getAction();

            // Cambios en el estado del GPS
            if (action != null && action.matches("android.location.PROVIDERS_CHANGED"))
            {
                // A driver who is not available needs no GPS handling.
                if( FTracker.isAvailable() == false) {
                    return;
                }

                boolean isGpsOn = Util.isGPSenabled(ctx);

                if(!(isGpsOn)){
                    Toast.danger(VMain.this.ctx, "GPS DESACTIVADO");

                    // On API 31 and above the lock is also switched off, an alarm sounds and a
                    // local push about the disabled GPS is sent.
                    if (Build.VERSION.SDK_INT >= 31){
                        _lock.setState(false);
                        Base.soundAlarmDriverClosedApp(ctx);
                        // enviar push
                        Api.ins(ctx).sendMeFCM(Util.appName(ctx), PushLocal.msgDisableGPS, null );
                    }
                    buildAlertMessageNoGps();
                    api.existRaceEnProcess(new LL<Rsp>() {
                        @Override
                        public void onSuccess(Rsp rsp) {
                            if (rsp.success()) {
                                // With a race in process the driver stays connected and only the
                                // stored coordinates are removed from the realtime node.
                                if (rsp.data.equals("1")) {
                                    RealtimeHelper.deleteLatLng(firebaseDB, user);
                                } else {
                                    // No race: the lock goes off and the driver is removed from
                                    // the realtime database and the server.
                                    _lock.setState(false);
                                    RealtimeHelper.desconectar(firebaseDB, user);
                                    desconectarMySQLBase();
                                }
                            }
                        }
                    });
                }
            }
        }
    };


    /**
     * Turning on checks GPS, then chooses a vehicle and connects; turning off runs a reason flow
     * (primary reason, then a secondary one when the primary is "4", then a confirmation) and
     * disconnects only after the report is saved.
     */
    @Override public void onLock(AcsLock l, boolean state) {

        Util.log("onLock(state: "+ state);

        if (state) {
            driverDisconnectedManual = false;

            // Without GPS the lock is forced back off and the settings prompt is shown, so no
            // connection starts.
            if (!Util.isGPSenabled(ctx)) {
                _lock.setState(false);
                buildAlertMessageNoGps();
                return;
            }
            _lock.setState(true);
            Api.ins(ctx).infoTelefono("VPermLocation - onPermissionsChecked");
            this.selectVehicleAndConectGlobal();
            Util.log("desconectado=== => se conectoooo");

            // The connected flag is stored as soon as the lock turns on, before the vehicle dialog
            // or server reply; a cancelled dialog or failed connect only switches the lock off.
            pref.setConectado(true);

        } else {
            First verify = pref.getVerify();
            Alert.dropdown(ctx, "\u00bfPor qu\u00e9 se desconecta?",
                    verify.reasons_disconnection_primary, new LPair() {
                @Override public void onOptionSelected(Pair selectedOptionMain) {
                    // For reason "4" the secondary id chosen is saved; for any other reason "0" is
                    // sent as the app-problem id.
                    if (selectedOptionMain.getId().equals(REASON_DISCONNECTION__PROBLEMAS_CON_APP)) {
                        Alert.dropdown(ctx, "Seleccione que problema presenta con el aplicativo",
                                verify.reasons_disconnection_secondary, new LPair() {
                            @Override public void onOptionSelected(Pair selectedOption) {
                                Alert.confirm(ctx, "\u00bfEst\u00e1 seguro?", new LBoolean() {
                                    @Override public void onBoolean(boolean isYes) {
                                        if (isYes) {
                                            Util.log("selectedOptionMain: " + GsonUtil.toJson(selectedOptionMain));
                                            Util.log("selectedOption: " + GsonUtil.toJson(selectedOption));
                                            saveDisconnectionReportGlobal(selectedOptionMain.getId(),
                                                    selectedOption.getId(), new L<Rsp>() {
                                                        @Override public void onSuccess(Rsp rsp) {
                                                            Alert.success(ctx, rsp.msg);
                                                            // Disconnection happens only after the report is
                                                            // saved; on error the lock stays off but the driver
                                                            // stays connected.
                                                            toggleDisconnect();
                                                        }

                                                        @Override public void onError() {
                                                            Alert.info(ctx, "Error interno");
                                                        }
                                                    });
                                        } else {
                                            // Answering no puts the lock back on because the user
                                            // already switched it off.
                                            _lock.setState(true);
                                        }
                                    }
                                });
                            }
                        });
                    } else {
                        Alert.confirm(ctx, "\u00bfEst\u00e1 seguro?", new LBoolean() {
                            @Override public void onBoolean(boolean isYes) {
                                if (isYes) {
                                    Util.log("selectedOption: " + GsonUtil.toJson(selectedOptionMain));
                                    saveDisconnectionReportGlobal(selectedOptionMain.getId(), "0",
                                            new L<Rsp>() {
                                                @Override public void onSuccess(Rsp rsp) {
                                                    Alert.success(ctx, rsp.msg);
                                                    toggleDisconnect();
                                                }

                                                @Override public void onError() {
                                                    Alert.info(ctx, "Error interno");
                                                }
                                            });
                                } else {
                                    _lock.setState(true);
                                }
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * Undoes a connection in a fixed order: manual flag and preference first, then the realtime
     * node and server, then the crons and the connection-dependent UI (airport toggle and
     * immediate-race icon).
     */
    private void toggleDisconnect() {
        driverDisconnectedManual = true;
        pref.setConectado(false);
        RealtimeHelper.desconectar(firebaseDB, user);
        desconectarMySQLBase();
        cronsStop();
        Util.log("desconectado=== => se desconectooooo");
        driverPressedConectar = false;
        _servicio_aeropuerto.setVisibility(View.GONE);
        RaceImmediateHelper.rayoInactive(icImmediate);
    }

    /**
     * Builds the listener that mirrors the driver's remote conectado value onto the lock: 1 turns
     * it on, any other value or a missing node turns it off, and a null parse leaves it unchanged.
     */
    public void listenerToggleConductorConectado() {
        driverListenerToggle = new ValueEventListener() {
            @Override public void onDataChange(@NonNull DataSnapshot snap) {
                Util.log("listenerToggleConductorConectado onDataChange");
                // A missing node means the driver has no connection record, so the lock is shown
                // off.
                if (snap.exists() == false) {
                    toggleDisabled();
                    return;
                }

                DriverFirebase driver = snap.getValue(DriverFirebase.class);

                if (driver == null) return;
                if (driver.conectado == 1) {
                    toggleEnabled();
                } else {
                    toggleDisabled();
                }

            }

            @Override public void onCancelled(@NonNull DatabaseError err) {
                Toast.danger(VMain.this.ctx, err.getMessage());
            }
        };
    }

    /**
     * Opens the vehicle picker; a chosen vehicle is stored, the immediate-race listener started,
     * the realtime node written and the server connect requested, while cancelling the picker
     * switches the lock back off.
     */
    public void selectVehicleAndConectGlobal() {
        DChooseVehiculo.init(this, new LL<Vehiculo>() {
            @Override public void onSuccess(Vehiculo vehiculo) {

                Util.log("vehiculo seleccionado save Pref: " + Util.converterObjJSON(vehiculo));

                driverPressedConectar = true;
                _servicio_aeropuerto.setVisibility(View.VISIBLE);
                // The vehicle is saved both as an id string and as an object; the drawer header
                // and disconnection reports read it back.
                pref.setIdVehiculo(String.valueOf(vehiculo.id));
                pref.setVehiculo(vehiculo);
                RaceImmediateHelper.rayoActive(icImmediate);
                RaceImmediateHelper.listenerRaces(ctx, dbFirestore, icImmediate);
                // The realtime node is written before the server call, so it exists even when the
                // server then rejects the connection.
                RealtimeHelper.conectarFist(firebaseDB, user, vehiculo, pref);
                conectarMySQL(vehiculo);
            }
        }).setOnCancelListener(dialog -> {
            _lock.setOff();
        });
    }

    /**
     * Mirrors the toggle into the stored airport flag and hides the lock while the flag is on, so
     * connection can't change during airport service.
     */
    void toggleServicioAeropuerto(ToggleButton _button) {
        _button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    pref.setHasDriverServicioAero(true);
                    _lock.setVisibility(View.GONE);
                } else {
                    pref.setHasDriverServicioAero(false);
                    _lock.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Opens the immediate-race list only for an available driver whose server answer has msg "1"
     * and whose airport flag is off; every other case shows the no-access message.
     */
    private void btnIconRaceImmediate() {
        if (!(FTracker.isAvailable())) {
            Alert.info(ctx, getString(R.string.driver_no_connected));
            return;
        }
        Api.ins(ctx).canReceiveServiceImmediate(new LL<Rsp>() {
            @Override public void onSuccess(Rsp rsp) {
                if (rsp.success()) {
                    if (rsp.msg.equals("1")) {
                        if (pref.getHasDriverServicioAero() == false) {
                            VRacesImmediate.open(ctx);
                        } else {
                            Alert.info(ctx, getString(R.string.no_access_immediate));
                        }
                    } else {
                        Alert.info(ctx, getString(R.string.no_access_immediate));
                    }
                } else {
                    // An unsuccessful reply is passed to the callback's onError.
                    onError();
                }
            }
        });
    }

    private void btnTest() {
        cronsStop();
    }
    /**
     * Enables the own-location layer but hides its default button, since __location provides one;
     * the camera first jumps to the stored point at zoom 16, then to the fused last fix, which is
     * also saved in preferences.
     */
    @Override public void onMapReady(GoogleMap map) {
        this.map = map;
        this.map.setMyLocationEnabled(true);
        this.map.getUiSettings().setMyLocationButtonEnabled(false);
        this.map.moveCamera(CameraUpdateFactory.newLatLngZoom(lastPoint.getLatLng(), 16));
        LocationServices.getFusedLocationProviderClient(this)
                .getLastLocation()
                .addOnSuccessListener(this, location -> {

                    // The fused provider can return no fix; the stored point is then kept.
                    if (location == null) return;
                    lastPoint = Point.fromLocation(location);
                    pref.setPoint(lastPoint);

                    Log.i("SKOY", "VMain onMapReady" + pref.getPoint().getLat()+ "-" + pref.getPoint().getLng() );

                    this.map.moveCamera(CameraUpdateFactory.newLatLngZoom(lastPoint.getLatLng(), 16));
                });
    }

    /**
     * Recentre button: same fix lookup as onMapReady but animates the camera instead of jumping.
     */
    @OnClick(R.id.__location) void __location() {
        LocationServices.getFusedLocationProviderClient(this)
                .getLastLocation()
                .addOnSuccessListener(this, location -> {
                    if (location == null) return;
                    lastPoint = Point.fromLocation(location);
                    pref.setPoint(lastPoint);
                    this.map.animateCamera(CameraUpdateFactory.newLatLngZoom(lastPoint.getLatLng(), 16));
                });
    }

    @Override public void onLocation(Point p) {
        updateMapPosition(p);
    }

    /**
     * lastPoint is updated even before the map is ready, so onMapReady starts from the newest fix.
     */
    private void updateMapPosition(Point p) {
        lastPoint = p;
        if (map != null) {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(lastPoint.getLatLng(), 16));
        }
    }

    /**
     * The lock shows the tracker's availability and is disabled during a race, so the driver can't
     * disconnect mid-trip from here.
     */
    private void checkAvailability() {
        boolean isAvailable = FTracker.isAvailable();

        _lock.setState(isAvailable);
        _lock.setEnabled(!FTracker.inRace());
        if (!isAvailable) {
            RaceImmediateHelper.rayoInactive(icImmediate);
        } else {
            // Also a driver resumed online at the start, who did not go through the lock.
            RaceImmediateHelper.rayoActive(icImmediate);
            RaceImmediateHelper.listenerRaces(ctx, dbFirestore, icImmediate);
        }
    }

    /**
     * Stores whether the server reports a race in process; unsuccessful replies leave the field
     * unchanged.
     */
    private void existRaceEnProcess() {
        api.existRaceEnProcess(new LL<Rsp>() {
            @Override public void onSuccess(Rsp rsp) {
                if (!rsp.success()) return;
                existRaceEnProcess = rsp.data.equals("1");
            }
        });
    }

    void toggleEnabled() {
        _lock.setOn();
    }

    void toggleDisabled() {
        _lock.setOff();
    }

    /**
     * Server side of connecting: success starts the tracker, turns the lock on and starts the
     * inactivity cron through cronLite; a rejection or error turns the lock off and shows a
     * message.
     */
    void conectarMySQL(Vehiculo vehiculo) {
        api.conectar(vehiculo.id, new L<Rsp>() {
            @Override public void onSuccess(Rsp rsp) {
                if (rsp.success()) {
                    FTracker.conectar(ctx);
                    _lock.setOn();
                    cronLite();
                } else {
                    Util.alert(ctx, rsp.msg);
                    _lock.setOff();
                }
            }

            @Override public void onError() {
                _lock.setOff();
                Util.alert(ctx, "Se produjo un error.");
            }
        });
    }

    private void detectGpsEnabled() {
        if (!Util.isGPSenabled(this.ctx)) buildAlertMessageNoGps();
    }

    /**
     * Non-cancelable prompt: yes opens system location settings, no closes the activity, so the
     * driver can't stay on the map without answering.
     */
    private void buildAlertMessageNoGps() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Tu GPS parece estar deshabilitado, \u00bfquieres habilitarlo?")
                .setCancelable(false)
                .setPositiveButton("Si", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        startActivity(
                                new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                })
                .setNegativeButton("No", (dialog, id) -> {
                    dialog.cancel();
                    finish();
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Registers the GPS receiver for connectivity changes in onCreate; onDestroy unregisters it.
     */
    protected void registoreGPSBroadcast(){
        VMain.this.registerReceiver(broadcastGPS, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /**
     * Unregistering twice throws IllegalArgumentException, caught here so onDestroy carries on.
     */
    protected void unregistorGPS(){
        try {
            unregisterReceiver(broadcastGPS);

        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the drawer subtitle with HTML each time the drawer opens and clears it on close, so it
     * always reflects the current vehicle.
     */
    private void _drawerHead(DrawerLayout drawerLayout) {
        drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override public void onDrawerOpened(View drawerView) {
                // Nombre de Conductor
                String msg = "<b>Nombre de Conductor:</b> " + user.getNombreCompleto();
                Vehiculo vehiculo = pref.getVehiculo();
                // Vehicle lines appear only while the driver is available and a vehicle is stored.
                if (FTracker.isAvailable() && vehiculo != null) {
                    // Código de la Unidad
                    msg += "<br>" + "<b>C\u00f3digo de la Unidad:</> " + vehiculo.civ;
                    // Tipo de vehiculo
                    msg += "<br>" + "<b>Tipo de veh\u00edculo:</> " + vehiculo.tv_name;
                    // Placa
                    msg += "<br>" + "<b>Placa:</> " + vehiculo.placa;
                }

                TextView tv = drawerView.findViewById(R.id.subtitle);
                int flag = Html.FROM_HTML_MODE_COMPACT;
                tv.setText(Html.fromHtml(msg, flag));
            }

            @Override public void onDrawerClosed(View drawerView) {
                TextView tv = drawerView.findViewById(R.id.subtitle);
                tv.setText("");
            }
        });
    }

    /**
     * Sends a waiting reason with a blocking progress dialog; on success the server message is
     * shown and handed to the optional callback, otherwise it is shown as info.
     */
    public void motivoEsperaApi(String data, String originType, boolean isGeneric, final RspCallback callback) {
        final ProgressDialog pd = ProgressDialog.show(ctx, "", getString(R.string.loading), true);
        api.motivoEspera(data, originType, isGeneric, new L<Rsp>() {
            @Override public void onSuccess(Rsp rsp) {
                pd.dismiss();
                if (rsp.ok) {
                    Toast.success(ctx, rsp.msg);
                    if (callback != null) {
                        callback.onComplete(rsp.msg);
                    }
                } else {
                    Alert.info(ctx, rsp.msg);
                }
            }

            @Override public void onError() {
                // The dialog is dismissed on error only if it is still showing and the activity is
                // valid.
                if (pd.isShowing() && Util.isActivityValid(ctx)) pd.dismiss();
                Alert.info(ctx, "Error interno");
            }
        });
    }

    /**
     * Handles a stored push by type; each handled type clears the stored push so the next onResume
     * won't repeat it, while an unknown type stays stored and is checked again on every resume.
     */
    private void pushTypeFCM(String type) {
        switch (type) {
            case "push_alert_dialog":
                Alert.info(this.ctx, pushFCM.getTitle(), pushFCM.getContent());
                pref.setPushFCM(null);
                break;
            case "expiration_taxi_points":
                this.alertDialogTaxiPoints(pushFCM);
                pref.setPushFCM(null);
                break;
            // This type needs no action here; it is only cleared.
            case "driver_still_active":
                pref.setPushFCM(null);
                break;
            // Turns the lock off and disconnects from both backends, closing the still-active
            // dialog if it exists.
            case "driver_no_marco_rta":
                toggleDisabled();
                if (this.alertDialogSiguesActivo != null) {
                    this.alertDialogSiguesActivo.dismiss();
                }
                desconectarMysqlAndFirebase();
                pref.setPushFCM(null);
                break;
            case "alert_bonuses_push1": {
                Alert.alertPushInflate(ctx, pushFCM, true, "Ir a historial", new LBoolean() {
                    @Override public void onBoolean(boolean isYes) {
                        if (isYes) {
                            VHistoryTaxiPoints.show(ctx);
                        }
                    }
                }, null);
                pref.setPushFCM(null);
                break;
            }
            case "alert_bonuses_push2": {
                Alert.alertPushInflate(ctx, pushFCM, true, null, null, null);
                pref.setPushFCM(null);
                break;
            }
            case "alert_availability_new_assignment": {
                this.alertDialogAvailabilityNewAssignment(pushFCM);
                pref.setPushFCM(null);
                break;
            }
        }
    }

    /**
     * Shows the availability-change dialog from a push: the push data is parsed as JSON into an
     * AvailabilityUpdate, its body is rendered as HTML, and reject or accept answer "2" or "1".
     */
    private void alertDialogAvailabilityNewAssignment(Message msg) {
        // A finishing or destroyed activity can't show a dialog, so nothing is built.
        if (ctx != null && (ctx.isFinishing() || ctx.isDestroyed())) {
            return;
        }

        final AlertDialog alertDialog;
        LayoutInflater inflater = LayoutInflater.from(this.ctx);
        View dialogView = inflater.inflate(R.layout.alert_dialog_availability, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(this.ctx);
        builder.setView(dialogView);
        alertDialog = builder.create();
        alertDialog.setCancelable(false);
        if (alertDialog.getWindow() != null) {
            // A transparent window background leaves only the inflated layout's own background
            // visible.
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }

        final TextView alertMessage = dialogView.findViewById(R.id.alertMessage);
        final AcsButton buttonNegative = dialogView.findViewById(R.id.buttonNegative);
        final AcsButton buttonPositive = dialogView.findViewById(R.id.buttonPositive);

        final AvailabilityUpdate availabilityUpdate = GsonUtil.fromJson(msg.getData(), AvailabilityUpdate.class);

        int flag = Html.FROM_HTML_MODE_LEGACY;
        alertMessage.setText(Html.fromHtml(availabilityUpdate.body, flag));

        buttonNegative.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                alertDialog.dismiss();
                apiResponseUpdateChangeAvailability(availabilityUpdate, "2");
            }
        });

        buttonPositive.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                alertDialog.dismiss();
                apiResponseUpdateChangeAvailability(availabilityUpdate, "1");
            }
        });

        alertDialog.show();

        // Width is set after show() so it overrides the default dialog size: 85% of screen width,
        // e.g. 1080 pixels gives (int)(918.0) = 918.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        if (alertDialog.getWindow() != null) {
            layoutParams.copyFrom(alertDialog.getWindow().getAttributes());
        }
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) this.ctx.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        }
        layoutParams.width = (int) (displayMetrics.widthPixels * 0.85);
        if (alertDialog.getWindow() != null) {
            alertDialog.getWindow().setAttributes(layoutParams);
        }
    }

    /**
     * Same dialog as alertDialogAvailabilityNewAssignment but fed an already parsed update from
     * getAvailabilityChange instead of a push.
     */
    private void alertDialogAvailabilityNewAssignmentSimple(AvailabilityUpdate availabilityUpdate) {
        if (ctx != null && (ctx.isFinishing() || ctx.isDestroyed())) {
            return;
        }

        final AlertDialog alertDialog;
        LayoutInflater inflater = LayoutInflater.from(this.ctx);
        View dialogView = inflater.inflate(R.layout.alert_dialog_availability, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(this.ctx);
        builder.setView(dialogView);
        alertDialog = builder.create();
        alertDialog.setCancelable(false);
        if (alertDialog.getWindow() != null) {
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }

        final TextView alertMessage = dialogView.findViewById(R.id.alertMessage);
        final AcsButton buttonNegative = dialogView.findViewById(R.id.buttonNegative);
        final AcsButton buttonPositive = dialogView.findViewById(R.id.buttonPositive);


        int flag = Html.FROM_HTML_MODE_LEGACY;
        alertMessage.setText(Html.fromHtml(availabilityUpdate.body, flag));

        buttonNegative.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                alertDialog.dismiss();
                apiResponseUpdateChangeAvailability(availabilityUpdate, "2");
            }
        });

        buttonPositive.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                alertDialog.dismiss();
                apiResponseUpdateChangeAvailability(availabilityUpdate, "1");
            }
        });

        alertDialog.show();

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        if (alertDialog.getWindow() != null) {
            layoutParams.copyFrom(alertDialog.getWindow().getAttributes());
        }
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) this.ctx.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        }
        layoutParams.width = (int) (displayMetrics.widthPixels * 0.85);
        if (alertDialog.getWindow() != null) {
            alertDialog.getWindow().setAttributes(layoutParams);
        }
    }

    private void markNotificationPushAsReceived(String pushId, String body, String title) {
        Api.ins(ctx).markNotificationPushAsReceived(pushId, body, title, new L<Rsp>() {
            @Override public void onSuccess(Rsp rsp) {
                if (!rsp.success()) {
                    Toast.info(ctx, rsp.msg);
                }
            }

            @Override public void onError() {
                Alert.info(ctx, "Error interno");
            }
        });
    }

    /**
     * Asks an idle driver whether they are still active: no runs the disconnection reason flow and
     * saves a report that can disconnect; yes reconnects if needed and then asks for the waiting
     * reason.
     */
    private void showAlertDialogDriverSigueActivoSimple() {
        if (isFinishing() || isDestroyed()) {
            return;
        }

        // If the dialog is already showing, the call returns, so repeated cron ticks don't stack
        // copies.
        if (this.alertDialogSiguesActivoSimple != null) {
            if (this.alertDialogSiguesActivoSimple.isShowing()) return;
        }

        View view = LayoutInflater.from(this.ctx).inflate(R.layout.alert_dialog_global_style_cmv, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(this.ctx);
        builder.setView(view);
        this.alertDialogSiguesActivoSimple = builder.create();
        this.alertDialogSiguesActivoSimple.setCancelable(false);
        if (this.alertDialogSiguesActivoSimple.getWindow() != null) {
            this.alertDialogSiguesActivoSimple.getWindow()
                    .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        TextView tvTitle = view.findViewById(R.id.alertTitle);
        TextView tvMessage = view.findViewById(R.id.alertMessage);
        AcsButton buttonNegative = view.findViewById(R.id.buttonNegative);
        AcsButton buttonPositive = view.findViewById(R.id.buttonPositive);

        tvTitle.setText("\u00bfSigues activo?");
        tvMessage.setVisibility(View.GONE);


        buttonNegative.setText("NO");
        buttonNegative.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                alertDialogSiguesActivoSimple.dismiss();

                First verify = pref.getVerify();
                Alert.dropdown(ctx, "\u00bfPor qu\u00e9 se desconecta?",
                        verify.reasons_disconnection_primary, new LPair() {
                    @Override public void onOptionSelected(Pair selectedOptionMain) {
                        if (selectedOptionMain.getId().equals(REASON_DISCONNECTION__PROBLEMAS_CON_APP)) {
                            Alert.dropdown(ctx, "Seleccione que problema presenta con el aplicativo",
                                    verify.reasons_disconnection_secondary, new LPair() {
                                @Override public void onOptionSelected(Pair selectedOption) {
                                    Alert.confirm(ctx, "\u00bfEst\u00e1 seguro?", new LBoolean() {
                                        @Override public void onBoolean(boolean isYes) {
                                            if (isYes) {
                                                Util.log("selectedOptionMain: " + GsonUtil.toJson(selectedOptionMain));
                                                Util.log("selectedOption: " + GsonUtil.toJson(selectedOption));
                                                saveDisconnectionReport(selectedOptionMain.getId(),
                                                        selectedOption.getId());
                                            }
                                        }
                                    });
                                }
                            });
                        } else {
                            Alert.confirm(ctx, "\u00bfEst\u00e1 seguro?", new LBoolean() {
                                @Override public void onBoolean(boolean isYes) {
                                    if (isYes) {
                                        Util.log("selectedOption: " + GsonUtil.toJson(selectedOptionMain));
                                        saveDisconnectionReport(selectedOptionMain.getId(), "0");
                                    }
                                }
                            });
                        }
                    }
                });

            }
        });

        buttonPositive.setText("S\u00cd");
        buttonPositive.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                alertDialogSiguesActivoSimple.dismiss();
                // A driver disconnected in the meantime is sent through the vehicle picker again
                // before the waiting reason.
                if (Base.driverIsConnected() == false) {
                    selectVehicleAndConectGlobal();
                }
                showAlertDialogDriverSigueActivoArr();
            }
        });

        // Showing on a finishing activity would fail, so the dialog is only shown, then resized to
        // 85% width, while the activity is alive.
        if (isFinishing() == false) {
            this.alertDialogSiguesActivoSimple.show();

            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            if (this.alertDialogSiguesActivoSimple.getWindow() != null) {
                layoutParams.copyFrom(this.alertDialogSiguesActivoSimple.getWindow().getAttributes());
            }
            DisplayMetrics displayMetrics = new DisplayMetrics();
            WindowManager mw = (WindowManager) this.ctx.getSystemService(Context.WINDOW_SERVICE);
            if (mw != null) {
                mw.getDefaultDisplay().getMetrics(displayMetrics);
            }
            layoutParams.width = (int) (displayMetrics.widthPixels * 0.85);
            if (this.alertDialogSiguesActivoSimple.getWindow() != null) {
                this.alertDialogSiguesActivoSimple.getWindow().setAttributes(layoutParams);
            }
        }
    }



    /**
     * Asks why the driver is waiting; each option dismisses the dialog and passes 30 or 60 to
     * geolocalizacionNextNotitifaction for the stored record.
     */
    private void showAlertDialogDriverSigueActivoArr() {

        View view = LayoutInflater.from(this.ctx).inflate(R.layout.alert_dialog_global_style_cmv_arr, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(this.ctx);
        builder.setView(view);
        final AlertDialog alertDialog = builder.create();
        alertDialog.setCancelable(false);
        if (alertDialog.getWindow() != null) {
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        TextView tvTitle = view.findViewById(R.id.alertTitle);
        TextView op1 = view.findViewById(R.id.op1);
        TextView op2 = view.findViewById(R.id.op2);

        tvTitle.setText("\u00bfMotivo de espera?");

        op1.setText("Esperando una reserva");
        op1.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                alertDialog.dismiss();
                DriverGeolocalizacion.geolocalizacionNextNotitifaction(ctx, user, 30);
            }
        });

        op2.setText("Cubriendo hotel");
        op2.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                alertDialog.dismiss();
                DriverGeolocalizacion.geolocalizacionNextNotitifaction(ctx, user, 60);
            }
        });

        if (isFinishing() == false) {
            alertDialog.show();


            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            if (alertDialog.getWindow() != null) {
                layoutParams.copyFrom(alertDialog.getWindow().getAttributes());
            }
            DisplayMetrics displayMetrics = new DisplayMetrics();
            WindowManager mw = (WindowManager) this.ctx.getSystemService(Context.WINDOW_SERVICE);
            if (mw != null) {
                mw.getDefaultDisplay().getMetrics(displayMetrics);
            }
            layoutParams.width = (int) (displayMetrics.widthPixels * 0.85);
            if (alertDialog.getWindow() != null) {
                alertDialog.getWindow().setAttributes(layoutParams);
            }
        }
    }

    /**
     * Starts the periodic inactivity check with interval 10 and keeps its reference for cronsStop.
     */
    private void cronGlobal() {
        Util.log("CRON GLOBAL => cronGlobal START ****************");
        if (cronUtilGeolocalizacion != null) {
            cronUtilGeolocalizacion.stop();
        }
        cronUtilGeolocalizacion = new CronUtil(10, new Runnable() {
            @Override public void run() {
                executeTaskCronGeolocalizacion();
            }
        });
        cronUtilGeolocalizacion.start();
    }

    /**
     * Stops whichever crons exist; either may be null if it was never created, hence the checks.
     */
    private void cronsStop() {
        if (cronUtilGeolocalizacion != null) {
            Util.log("CRON GLOBAL => cronGlobal STOP (cronUtilGeolocalizacion.stop()) ****************");
            cronUtilGeolocalizacion.stop();
        }
        if (cronUtilAvailability != null) {
            cronUtilAvailability.stop();
        }
    }

    private void cronAvailability() {
        cronUtilAvailability = new CronUtil(3600, new Runnable() {
            @Override public void run() {
                Util.log("CRON => cronAvailability: " + UDate.getCurrentDateTime());
                hasAvailabilityToday();
            }
        });
        cronUtilAvailability.start();
    }

    /**
     * One cron tick: when the driver is connected, not in a race and still at the stored position,
     * and at least next_notification minutes have passed since date_location with no push sent
     * yet, shows the still-active dialog and sends one push; when still_active_response is -1, it
     * also disconnects automatically once more than 60 minutes have passed since
     * date_next_automatic_disconnection.
     */
    private void executeTaskCronGeolocalizacion() {
        DriverGeolocalizacion driverGeolocalizacion = Pref.ins(ctx).getDriverGeolocalizacion();
        Point point = pref.getPoint();
        // The current point is rounded to four decimals so it can equal the stored coordinates
        // exactly; any change in the fourth decimal counts as moving.
        double pointLat = point.getLat4Decimals();
        double pointLng = point.getLng4Decimals();
        double objLat = driverGeolocalizacion.lat;
        double objLng = driverGeolocalizacion.lng;
        boolean yaNoSeHaMovido = (objLat == pointLat) && (objLng == pointLng);

        try {
            int minutosTranscurridos = UDate.diffMins(UDate.getCurrentDateTime(), driverGeolocalizacion.date_location);
            if (!FTracker.inRace() && yaNoSeHaMovido && Base.driverIsConnected()) {
                //Valida push
                if (minutosTranscurridos >= driverGeolocalizacion.next_notification
                    && driverGeolocalizacion.is_sent_push == 0) {
                    showAlertDialogDriverSigueActivoSimple();
                    Api.ins(ctx).pushGlobal("driver_still_active","\u00bfSigues activo?",
                            "Rep\u00f3rtate ahora", null);
                    // Marks the push as sent so later ticks don't resend it until the record is
                    // reset.
                    DriverGeolocalizacion.geolocalizacionYaSeEnvioPush(ctx);

                }
            }
            if (driverGeolocalizacion.still_active_response == -1) {
                int horaSeleccionada = 1;
                // diffMins of 45 gives 45 <= 60, true, so nothing happens; 75 gives false, so the
                // driver is disconnected, the next automatic disconnection date is reset and the
                // crons stop.
                boolean nHorasTranscurridos = UDate.diffMins(UDate.getCurrentDateTime(), driverGeolocalizacion.date_next_automatic_disconnection) <= (60 * horaSeleccionada);
                if (!nHorasTranscurridos) {
                    if (alertDialogSiguesActivoSimple != null && alertDialogSiguesActivoSimple.isShowing()) {
                        alertDialogSiguesActivoSimple.dismiss();
                    }
                    toggleDisabled();
                    desconectarMysqlAndFirebase();
                    DriverGeolocalizacion.dateNextAutomaticDisconnection(ctx);
                    cronsStop();
                }
            }
        } catch (ParseException ignored) {
        }
        MapUtil mapUtil = new MapUtil();
        mapUtil.put("getCurrentDateTime", UDate.getCurrentDateTime());
        mapUtil.put("getDriverGeolocalizacionPref", GsonUtil.toJson(driverGeolocalizacion));
        Util.log("CRON => executeTaskCronGeolocalizacion: " + mapUtil.getAllValuesAsJsonString());
    }

    private void executeTaskCronGeolocalizacionOld() {
        DriverGeolocalizacion driverGeolocalizacion = Pref.ins(ctx).getDriverGeolocalizacion();
        Point point = pref.getPoint();
        double pointLat = point.getLat4Decimals();
        double pointLng = point.getLng4Decimals();
        double objLat = driverGeolocalizacion.lat;
        double objLng = driverGeolocalizacion.lng;
        boolean yaNoSeHaMovido = (objLat == pointLat) && (objLng == pointLng);

        try {
            int minutosTranscurridos = UDate.diffMins(UDate.getCurrentDateTime(), driverGeolocalizacion.date_location);
            if (!FTracker.inRace() && yaNoSeHaMovido && Base.driverIsConnected()) {
                //Valida push
                if (minutosTranscurridos >= driverGeolocalizacion.next_notification
                    && driverGeolocalizacion.is_sent_push == 0) {
                    showAlertDialogDriverSigueActivoSimple();
                    Api.ins(ctx).pushGlobal("driver_still_active","\u00bfSigues activo?",
                            "Rep\u00f3rtate ahora", null);
                    DriverGeolocalizacion.geolocalizacionYaSeEnvioPush(ctx);

                }

                //si se tiene disponibilidad
                if (driverGeolocalizacion.has_availability == 1 &&
                        !driverGeolocalizacion.availability_date_until.isEmpty()) {
                    boolean isDatetimeUntilAfterDatetimeCurrently = UDate.isDateAfter(
                            UDate.getCurrentDateTime(), driverGeolocalizacion.availability_date_until);
                    if (isDatetimeUntilAfterDatetimeCurrently) {
                        if (alertDialogSiguesActivoSimple != null && alertDialogSiguesActivoSimple.isShowing()) {
                            alertDialogSiguesActivoSimple.dismiss();
                        }
                        toggleDisabled();
                        desconectarMysqlAndFirebase();
                        cronsStop();

                        Alert.info(ctx,"Su disponibilidad ha culminado, no puede conectarse nuevamente el d\u00eda de hoy, comun\u00edquese con operaciones");
                    }
                }
            }
            if (driverGeolocalizacion.has_availability == 0 &&
                driverGeolocalizacion.still_active_response == -1) {
                int horaSeleccionada = 1;
                boolean nHorasTranscurridos = UDate.diffMins(UDate.getCurrentDateTime(), driverGeolocalizacion.date_next_automatic_disconnection) <= (60 * horaSeleccionada);
                if (!nHorasTranscurridos) {
                    if (alertDialogSiguesActivoSimple != null && alertDialogSiguesActivoSimple.isShowing()) {
                        alertDialogSiguesActivoSimple.dismiss();
                    }
                    toggleDisabled();
                    desconectarMysqlAndFirebase();
                    DriverGeolocalizacion.dateNextAutomaticDisconnection(ctx);
                    cronsStop();
                }
            }
        } catch (ParseException ignored) {
        }
        MapUtil mapUtil = new MapUtil();
        mapUtil.put("getCurrentDateTime", UDate.getCurrentDateTime());
        mapUtil.put("getDriverGeolocalizacionPref", GsonUtil.toJson(driverGeolocalizacion));
        Util.log("CRON => executeTaskCronGeolocalizacion: " + mapUtil.getAllValuesAsJsonString());
    }

    private void hasAvailabilityToday() {
        Util.log("CRON => hasAvailabilityToday: " + UDate.getCurrentDateTime());
        Api.ins(ctx).hasAvailabilityToday(new L<RspItem<Availability>>() {
            @Override public void onSuccess(RspItem<Availability> rspItemAvailability) {
                DriverGeolocalizacion driverGeolocalizacion = DriverGeolocalizacion.getObjCustomV2(
                        ctx, rspItemAvailability.item, rspItemAvailability.success());
                Pref.ins(ctx).setDriverGeolocalizacion(driverGeolocalizacion);
                Util.log("driverGeolocalizacion save: " + Util.converterObjJSON(driverGeolocalizacion));
                cronGlobal();
            }

            @Override public void onError() {
                Alert.error(ctx, "Error interno");
            }
        });
    }

    /**
     * Run after a server connect: writes a fresh inactivity record built by getObjCustomV3 to
     * preferences, then starts the cron that reads it.
     */
    private void cronLite() {
        DriverGeolocalizacion driverGeolocalizacion = DriverGeolocalizacion.getObjCustomV3(ctx);
        Pref.ins(ctx).setDriverGeolocalizacion(driverGeolocalizacion);
        Util.log("driverGeolocalizacion save: " + Util.converterObjJSON(driverGeolocalizacion));
        cronGlobal();
    }

    private void alertDialogTaxiPoints(Message m) {
        Alert.alertPushInflate(ctx, m, true, null, null, null);
    }

    /**
     * Sends the driver's answer to an availability change ("1" from the accept button, "2" from
     * reject) behind a blocking progress dialog and shows the server message either way.
     */
    void apiResponseUpdateChangeAvailability(AvailabilityUpdate au, String ret) {
        final ProgressDialog pd = ProgressDialog.show(ctx, "", getString(R.string.loading), true);
        Api.ins(ctx).responseUpdateChangeAvailability(au.id, au.id_zone, ret, new L<Rsp>() {
            @Override public void onSuccess(Rsp rsp) {
                pd.dismiss();
                if (rsp.ok) {
                    Alert.successInfo(ctx, rsp.msg);
                } else {
                    Alert.successInfo(ctx, rsp.msg);
                }
            }

            @Override public void onError() {
                pd.dismiss();
                Alert.info(ctx, "Error interno");
            }
        });
    }



    /**
     * Called from onCreate; when the server reply is ok, its item is shown in the
     * availability-change dialog.
     */
    void getAvailabilityChange() {
        Api.ins(ctx).getAvailabilityChange(new L<RspItem<AvailabilityUpdate>>() {
            @Override public void onSuccess(RspItem<AvailabilityUpdate> rspItemAvailabilityUpdate) {
                if (rspItemAvailabilityUpdate.ok) {
                    alertDialogAvailabilityNewAssignmentSimple(rspItemAvailabilityUpdate.item);
                }
            }

            @Override public void onError() {
                Alert.successInfo(ctx, "Error interno");
            }
        });
    }

    /**
     * Builds the disconnection report from the chosen reason ids, the user id, the stored vehicle
     * id ("0" when none) and the current time, and passes the server result to the callback
     * unchanged.
     */
    void saveDisconnectionReportGlobal(String disconnectionReason,
                                       String applicationProblemReason, final L<Rsp> callback) {
        ReasonDisconnection reasonDisconnection = new ReasonDisconnection();
        reasonDisconnection.id_disconnection_reason = disconnectionReason;
        reasonDisconnection.id_application_problem_reason = applicationProblemReason;
        reasonDisconnection.id_driver = String.valueOf(user.getId());
        Vehiculo vehiculo = pref.getVehiculo();
        reasonDisconnection.id_vehicle = vehiculo != null ? String.valueOf(vehiculo.id) : "0";
        reasonDisconnection.date_time = UDate.getCurrentDateTime();

        Api.ins(ctx).saveDisconnectionReport(reasonDisconnection, new L<Rsp>() {
            @Override public void onSuccess(Rsp rsp) {
                callback.onSuccess(rsp);
            }

            @Override public void onError() {
                callback.onError();
            }
        });
    }

    /**
     * Report path used by the still-active dialog: after saving, marks the still-active answer as
     * 0 and disconnects only a connected driver who is not in a race.
     */
    void saveDisconnectionReport(String disconnectionReason, String applicationProblemReason) {
        saveDisconnectionReportGlobal(disconnectionReason, applicationProblemReason, new L<Rsp>() {
            @Override public void onSuccess(Rsp rsp) {
                Alert.success(ctx, rsp.msg);
                DriverGeolocalizacion.geolocalizacionMarkedStillActive(ctx, 0);
                if (Base.driverIsConnected() && !FTracker.inRace()) {
                    toggleDisabled();
                    desconectarMysqlAndFirebase();
                }
            }

            @Override public void onError() {
                Alert.error(ctx, "Error interno");
            }
        });
    }

    /**
     * super is not called, so the back key never closes this screen.
     */
    @Override public void onBackPressed() {
        // desativado
    }

    /**
     * Starts VMain from any context as the only activity of a fresh task: the clear-task flag
     * takes effect only with the new-task flag, which a non-activity context also needs.
     */
    public static void open(Context ctx) {
        Intent i = new Intent(ctx, VMain.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        ctx.startActivity(i);
    }
}
