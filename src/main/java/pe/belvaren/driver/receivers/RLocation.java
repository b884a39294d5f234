/*
 * Receives batched location updates broadcast under ACTION. For each location it saves a Point in
 * Pref, re-broadcasts the latitude and longitude to RTracker listeners, and writes the point to
 * the Firebase "conductores" node through RealtimeHelper.tracking. The user and Pref are reloaded
 * from preferences on each broadcast, and the Firebase references are set up again before each
 * location is handled. Intents with another action are ignored, and an intent without a
 * LocationResult only logs.
 */
package pe.belvaren.driver.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.util.Log;

import com.google.android.gms.location.LocationResult;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import pe.belvaren.driver.helpers.RealtimeHelper;
import pe.belvaren.driver.models.Point;
import pe.belvaren.driver.models.User;
import pe.belvaren.driver.utils.Pref;
import pe.belvaren.driver.utils.Util;

public class RLocation extends BroadcastReceiver {
    public static final String TAG = "ACS.RLocation";
    public static final String ACTION = "smartcab.LOCATION";

    DatabaseReference firebaseDB;
    DatabaseReference firebaseDBGeolocalizacion;
    /**
     * Set in onReceive before any location is handled; onLocationChanged passes it to
     * RealtimeHelper.tracking.
     */
    public User user;
    private Pref pref;

    private void initFirebase() {
        firebaseDB = FirebaseDatabase.getInstance().getReference().child("conductores");
        firebaseDBGeolocalizacion = FirebaseDatabase.getInstance().getReference().child("tracking_drivers");
    }


    @Override
    public void onReceive(Context ctx, Intent itn) {

        // extractResult returns null when the intent carries no location result, which the null
        // check below handles.
        LocationResult locationResult = LocationResult.extractResult(itn);
        this.pref = Pref.ins(ctx);
        this.user = pref.getUser();
        if (ACTION.equals(itn.getAction())) {
            if (locationResult != null) {
                Log.e(TAG, "OK locationResult");
                // A batch may hold several locations. They are handled in delivery order, so the
                // last one is the point that remains saved in Pref.
                for (Location location : locationResult.getLocations()) {
                    initFirebase();
                    onLocationChanged(ctx, location);
                }
            } else {
                Log.e(TAG, "NULL locationResult");
            }
        }

    }

    /**
     * Callers outside onReceive must have run initFirebase and set user first; otherwise
     * firebaseDB or user is still null when it reaches RealtimeHelper.tracking.
     */
    public void onLocationChanged(Context ctx, Location location) {
        Point point = new Point();
        point.setLat(location.getLatitude());
        point.setLng(location.getLongitude());
        point.setDirection(location.getBearing());
        point.setSpeed(location.getSpeed());
        Pref.ins(ctx).setPoint(point);

        // Only latitude and longitude go into the broadcast. Bearing and speed are kept only in
        // the saved Point and the Firebase write.
        Intent intent = new Intent(RTracker.ACTION_LOCATION);
        intent.putExtra(RTracker.KEY_LAT, point.getLat());
        intent.putExtra(RTracker.KEY_LNG, point.getLng());
        ctx.sendBroadcast(intent);

        Log.i("SKOY::", "onLocationChanged RLocation: " + Util.round(point.getLat(), 4) + " " + Util.round(point.getLng(), 4));

        RealtimeHelper.tracking(firebaseDB, user, point);
        // Keeps a second, formatted copy of the same point under a separate Pref entry.
        Pref.ins(ctx).setPointGeolocalizacion(point.pointFormat());
    }
}
