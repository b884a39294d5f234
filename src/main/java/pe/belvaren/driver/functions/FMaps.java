/*
 * Builds a view intent for a navigation app from a point's coordinates and launches it.
 */
package pe.belvaren.driver.functions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import pe.belvaren.driver.models.Point;

/**
 * Hands a point to the navigation app.
 */
public class FMaps {

    /**
     * Waze when useWaze, else Google Maps' turn-by-turn navigation.
     */
    public static void openNavigation(Context ctx, Point point, boolean useWaze) {
        // e.g. lat -12.05 and lng -77.04 give "-12.05,-77.04".
        String ll = point.getLat() + "," + point.getLng();
        Uri uri = useWaze
                ? Uri.parse("waze://?ll=" + ll + "&navigate=yes")
                : Uri.parse("google.navigation:q=" + ll);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Starting an activity from a context that is not an Activity, such as a service, needs a
        // new task.
        if (!(ctx instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        ctx.startActivity(intent);
    }
}
