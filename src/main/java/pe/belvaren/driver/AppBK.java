/*
 * An alternative Application subclass that, at startup, only creates the claxon notification
 * channel in the same way App does. It registers no lifecycle callbacks and keeps no background or
 * closed flags.
 */
package pe.belvaren.driver;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.Context;
import android.media.AudioAttributes;
import android.net.Uri;

import pe.belvaren.conductor.R;

public class AppBK extends Application {

    public static final String TAG = "ACS.App";

    @Override
    public void onCreate() {
        super.onCreate();
        createNotificationChannel(this);
    }

    public void createNotificationChannel(Context context) {
        Uri soundUri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + getApplicationContext().getPackageName() + "/" + R.raw.claxon);
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build();
        // Uses the same channel id, name, importance, sound and vibration as App, so either
        // Application class yields an identical channel.
        NotificationChannel channel = new NotificationChannel("canal_id_claxon", "canal_claxon", NotificationManager.IMPORTANCE_HIGH);
        channel.setSound(soundUri, audioAttributes);
        channel.enableVibration(true);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(channel);
    }
}
