package pe.belvaren.driver.functions;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import pe.belvaren.driver.services.STracker;

/**
 * Starts and stops the STracker foreground service. Its state lives in STracker's statics: the
 * driver is available while the service runs, and in a race while id_carrera is above 0.
 */
public class FTracker {

    /**
     * Available: the service runs with the "Disponible" notification.
     */
    public static void conectar(Context ctx) {
        start(ctx);
    }

    public static void desconectar(Context ctx) {
        STracker.available = false;
        ctx.stopService(new Intent(ctx, STracker.class));
    }

    /**
     * The race id goes with every tracking report; (re)starting the service switches its
     * notification to the race one.
     */
    public static void initRace(Context ctx, int id) {
        STracker.id_carrera = id;
        start(ctx);
    }

    /**
     * Back to available, when the service was running.
     */
    public static void endRace(Context ctx) {
        STracker.id_carrera = 0;
        if (STracker.available) {
            start(ctx);
        }
    }

    public static boolean inRace() {
        return STracker.id_carrera > 0;
    }

    public static boolean isAvailable() {
        return STracker.available;
    }

    public static int id_carrera() {
        return STracker.id_carrera;
    }

    /**
     * onStartCommand sets available too; it is set here at once so that the screens read it
     * before the service has started.
     */
    private static void start(Context ctx) {
        STracker.available = true;
        ContextCompat.startForegroundService(ctx, new Intent(ctx, STracker.class));
    }
}
