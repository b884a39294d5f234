/*
 * A foreground service that reports the driver's position to the server while it runs. onCreate
 * loads the settings, registers channel ID01, starts a repeating Handler task that calls
 * sendLocation every tiempo_rastreo seconds, and asks the fused location provider to deliver
 * updates to the RLocation receiver. onStartCommand marks the driver available, reports once right
 * away and shows the notification for the current state; onDestroy clears the flag and stops both
 * the timer and the location updates. The static fields are shared with other code: id_carrera
 * goes out with every report, and available is true between onStartCommand and onDestroy.
 */
package pe.belvaren.driver.services;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import pe.belvaren.conductor.R;
import pe.belvaren.driver.activities.VMain;
import pe.belvaren.driver.activities.VProcess;
import pe.belvaren.driver.activities.VRacesActive;
import pe.belvaren.driver.controllers.Api;
import pe.belvaren.driver.functions.FTracker;
import pe.belvaren.driver.helpers.RealtimeDatabaseHelper;
import pe.belvaren.driver.models.Point;
import pe.belvaren.driver.models.Settings;
import pe.belvaren.driver.models.User;
import pe.belvaren.driver.receivers.RLocation;
import pe.belvaren.driver.utils.Pref;
import pe.belvaren.driver.utils.Util;

public class STracker extends Service {

    private static final String TAG = "ACS.STracker";
    private Pref pref;
    private Api api;
    private Settings stg;
    private RealtimeDatabaseHelper databaseHelper;

    private Location lastLoc;
    public User user;
    /**
     * Race id sent with every location report.
     */
    public static int id_carrera = 0;
    public static int estado_app;
    public static boolean available = false;

    FusedLocationProviderClient fusedLPC;
    private NotificationCompat.Builder nBuilder;
    Context ctx;


    /**
     * Kept so that onDestroy can pass the same PendingIntent to removeLocationUpdates.
     */
    PendingIntent locationPI;


    private final Handler mHandler = new Handler();
    /**
     * Both notification methods post under this id, so each call swaps the single foreground
     * notification instead of adding a second one.
     */
    private final int NOTIFICATION_ID = 111;
    private Handler handlerGeolocalizacion = new Handler();
    /**
     * The task reschedules itself after each report, so one post keeps the loop running until
     * onDestroy removes it. With tiempo_rastreo 15 it runs every 15000 ms; the long literal keeps
     * the multiplication in long arithmetic.
     */
    private final Runnable mRunnableTracking = new Runnable() {
        @Override
        public void run() {
            sendLocation();
            mHandler.postDelayed(mRunnableTracking, stg.tiempo_rastreo * 1000L);
        }
    };


    public STracker(){}

    @Override
    public void onCreate() {
        super.onCreate();
        ctx = this;
        pref = Pref.ins(this);
        api = Api.ins(this);
        // The settings must be loaded before the timer and the location request below, because
        // both read tiempo_rastreo.
        stg = pref.getSettings();
        databaseHelper = RealtimeDatabaseHelper.getInstance("tracking_drivers");

        nBuilder = new NotificationCompat.Builder(this, "ID01");
        NotificationChannel notificationChannel01 = new NotificationChannel("ID01", "TT01", NotificationManager.IMPORTANCE_LOW);
        NotificationManager notification = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
        notification.createNotificationChannel(notificationChannel01);

        // Removing any earlier post first leaves only one pending run of the task.
        mHandler.removeCallbacks(mRunnableTracking);
        mHandler.postDelayed(mRunnableTracking, stg.tiempo_rastreo * 1000L);

        // getLocation also sets fusedLPC, which onDestroy depends on.
        getLocation();

        user = pref.getUser();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Util.log("Conductor conectado onStartCommand STracker *********************************");
        available = true;
        // Reports right away instead of waiting a full period for the timer.
        sendLocation();
        // Each start command chooses the notification again, so starting the service again after
        // the race state changes switches the notification.
        if(FTracker.inRace())
            makeNotificationRace();
        else
            makeNotificationAvailable();
        // The system does not recreate the service after killing it; it runs again only when
        // started explicitly.
        return START_NOT_STICKY;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i(TAG, "onDestroy()");
        available = false;
        mHandler.removeCallbacks(mRunnableTracking);
        fusedLPC.removeLocationUpdates(locationPI);
        Util.log("Conductor desconectado onDestroy STracker *********************************");
    }

    @SuppressLint("MissingPermission")
    private void sendLocation() {

        // The position is the point saved in Pref, not one kept by this service, so each report
        // carries whatever point was last stored there.
        Point point = pref.getPoint();
        int bat = Util.batteryLevel(this);
        boolean screen = Util.isScreenOn(this);



        Log.i("SKOY", "sendLocation() STRACKER: " + point.getLat() + " - " + point.getLng());

        // Reported as 1 when either main screen or races screen is active, otherwise VMain's state
        int lifeCycleApp = (VMain.lifeCycleVMain == 1 || VRacesActive.lifeCycleVRaces == 1)? 1 : VMain.lifeCycleVMain;
        Log.i("SKOY", "lifeCycleApp: "+lifeCycleApp);

        // For example, VMain at 2 with the races screen at 1 reports 1, and VMain at 2 with the
        // races screen at 0 reports 2. With a null listener, the response is not handled here.
        api.rastreo(point, bat, screen, id_carrera, lifeCycleApp, null);

    }

    private void makeNotificationAvailable() {
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, VMain.class), PendingIntent.FLAG_IMMUTABLE);
        nBuilder.setContentTitle("Disponible");
        nBuilder.setContentText("Pronto recibir\u00e1s servicios");
        nBuilder.setContentIntent(pendingIntent);
        nBuilder.setSmallIcon(R.drawable.ic_ntf_available);
        startForeground(NOTIFICATION_ID, nBuilder.build());
    }

    /**
     * The builder is shared, so the text set earlier by makeNotificationAvailable is cleared here.
     */
    private void makeNotificationRace() {
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, VProcess.class), PendingIntent.FLAG_IMMUTABLE);
        nBuilder.setContentTitle("En servicio");
        nBuilder.setContentText(null);
        nBuilder.setContentIntent(pendingIntent);
        nBuilder.setSmallIcon(R.drawable.ic_ntf_car);
        startForeground(NOTIFICATION_ID, nBuilder.build());
    }


    public void getLocation() {
        fusedLPC = LocationServices.getFusedLocationProviderClient(this);

        LocationRequest locationRequest = LocationRequest.create();
        // With tiempo_rastreo 15: the interval is 15000 ms, the fastest interval is 15 / 2 = 7 by
        // integer division, so 7000 ms, and the smallest displacement is 7.5 m because that value
        // divides by a float.
        locationRequest.setInterval(stg.tiempo_rastreo * 1000L);
        locationRequest.setFastestInterval(stg.tiempo_rastreo / 2 * 1000L);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setSmallestDisplacement(stg.tiempo_rastreo / 2.0F);


        Intent intent = new Intent(this, RLocation.class);
        intent.setAction(RLocation.ACTION);
        // From Android 12 a PendingIntent must declare its mutability; it is mutable there so the
        // provider can add the location result to the broadcast.
        int flag = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT;

        locationPI = PendingIntent.getBroadcast(this, 0, intent, flag);
        // Updates arrive at RLocation as broadcasts, not as a callback in this service.
        fusedLPC.requestLocationUpdates(locationRequest, locationPI);

    }

}
