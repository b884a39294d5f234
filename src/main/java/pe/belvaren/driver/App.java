/*
 * Sets up app-wide state when the process starts. It creates a high-importance notification
 * channel that plays the claxon raw resource and vibrates, and it registers lifecycle callbacks
 * that keep two static flags. Other code reads those flags through isAppInBackground and
 * isAppClosed. They show whether an activity is currently resumed, and whether a destroy has
 * happened since the last start or resume. The flags are shared by every activity in the process,
 * so the latest event from any activity decides them.
 */
package pe.belvaren.driver;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.Context;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Bundle;

import pe.belvaren.conductor.R;

public class App extends Application {

    public static final String TAG = "ACS.App";
    /**
     * Starts true, so the app counts as backgrounded until some activity resumes.
     */
    private static boolean isInBackground = true;
    private static boolean isClosedApp;

    @Override
    public void onCreate() {
        super.onCreate();
        createNotificationChannel(this);
        registerActivityLifecycleCallbacks(new MyActivityLifecycleCallbacks());
    }

    public void createNotificationChannel(Context context) {
        Uri soundUri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + getApplicationContext().getPackageName() + "/" + R.raw.claxon);
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build();
        // Notifications must be posted with this same channel id to get its sound. Creating a
        // channel again with an existing id does not change the sound or importance it already
        // has.
        NotificationChannel channel = new NotificationChannel("canal_id_claxon", "canal_claxon", NotificationManager.IMPORTANCE_HIGH);
        channel.setSound(soundUri, audioAttributes);
        channel.enableVibration(true);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(channel);
    }

    public static boolean isAppInBackground() {
        return isInBackground;
    }

    public static boolean isAppClosed() {
        return isClosedApp;
    }

    private static class MyActivityLifecycleCallbacks implements ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }

        @Override
        public void onActivityStarted(Activity activity) {
            // A start after a destroy clears the closed flag. So isAppClosed is true only while no
            // activity has started since the last destroy.
            isClosedApp = false;
        }

        @Override
        public void onActivityResumed(Activity activity) {
            isInBackground = false;
            isClosedApp = false;
        }

        @Override
        public void onActivityPaused(Activity activity) {
            // Pausing any activity marks the app as backgrounded, and a following resume of any
            // activity clears the flag again.
            isInBackground = true;
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            isClosedApp = true;
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }
    }
}
