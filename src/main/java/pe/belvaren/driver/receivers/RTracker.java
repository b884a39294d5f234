/*
 * Relays ACTION_LOCATION broadcasts to one registered listener as a Point with latitude and
 * longitude only. Register a callback with onLocation before broadcasts arrive; broadcasts
 * received while no callback is set are dropped.
 */
package pe.belvaren.driver.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import pe.belvaren.driver.models.Point;

public class RTracker extends BroadcastReceiver {
    public static final String ACTION_LOCATION = "pe.belvaren.conductor.LOCATION";
    public static final String KEY_LAT = "lat";
    public static final String KEY_LNG = "lng";
    private static final String TAG = "ACS";

    private OnLocationListener callback;

    /**
     * Replaces any earlier listener, so only the last one registered receives points. Passing null
     * stops delivery.
     */
    public void onLocation(OnLocationListener callback){
        this.callback = callback;
    }

    @Override
    public void onReceive(Context ctx, Intent itn) {
        if(callback != null){
            Point point = new Point();
            // A missing extra reads as 0, so an intent without coordinates reaches the listener as
            // the point (0, 0).
            point.setLat(itn.getDoubleExtra(KEY_LAT, 0));
            point.setLng(itn.getDoubleExtra(KEY_LNG, 0));
            callback.onLocation(point);
        }
    }

    public interface OnLocationListener{
        void onLocation(Point point);
    }
}
