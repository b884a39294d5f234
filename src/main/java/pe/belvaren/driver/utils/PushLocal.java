/*
 * Builds and posts one local notification that opens the given intent when tapped. It registers
 * the notification channel on every call before posting, and both the channel and the builder use
 * the same channel id, so the notification is posted to that channel.
 */
package pe.belvaren.driver.utils;

import acs.utils.Acs;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import pe.belvaren.conductor.R;

public class PushLocal {

    public static String msgDisableGPS = "Has apagado tu ubicación móvil. Por favor, activa nuevamente tu ubicación (GPS) para seguir conectado.";

    public static String msgDestroyVMain = "Has cerrado la aplicación, tu estado actual es desconectado. Desde ahora no podrás recibir servicios";

    public static String msgExistRaceOnDestroy = "Recuerda que no debes cerrar la aplicación cuando estás en un servicio en curso";

    public static void sendNotification(Context context, Intent intent, int notificationId, String title, String message  ){

        // addFlags changes the caller's intent object itself, so the caller also sees this flag
        // afterwards.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0 , intent, PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, "ID04" );
        notificationBuilder.setSmallIcon(R.drawable.ic_ntf_car);

        notificationBuilder.setAutoCancel(true).setDefaults(NotificationCompat.DEFAULT_ALL).setContentIntent(pendingIntent);

        if(!Acs.isEmpty(title)) notificationBuilder.setContentTitle(title);
        if(!Acs.isEmpty(message)) notificationBuilder.setContentText(message);

        NotificationManager mNotifyMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        NotificationChannel notificationChannel = new NotificationChannel("ID04", "TT01", NotificationManager.IMPORTANCE_DEFAULT);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Creating a channel whose id already exists keeps that channel's existing importance.
        notificationManager.createNotificationChannel(notificationChannel);
        // Posting again with the same notificationId replaces the earlier notification instead of
        // adding a second one.
        mNotifyMgr.notify( notificationId /* ID of notification */, notificationBuilder.build());
    }

}
