/*
 * Receives Firebase Cloud Messaging pushes for the driver app and turns each data payload into an
 * activity launch, a server request, a system notification, or a mix of these. onMessageReceived
 * first checks for a stored session token, parses the JSON under the "message" key into a Message,
 * saves it through Pref, then dispatches on its type. Most branches end in the public
 * sendNotification, which builds a tappable notification on channel ID04; the Message overload
 * only chooses which activity the tap opens. The ctx field is set at the start of
 * onMessageReceived and is read by newRequest and the Message overload, so both rely on being
 * reached from there.
 */
package pe.belvaren.driver.services;

import acs.utils.Acs;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import pe.belvaren.conductor.R;
import pe.belvaren.driver.activities.ActivityNotifications;
import pe.belvaren.driver.activities.ActivityRequests;
import pe.belvaren.driver.activities.VMain;
import pe.belvaren.driver.activities.VProcess;
import pe.belvaren.driver.activities.VRaceCancel;
import pe.belvaren.driver.activities.VRacesActive;
import pe.belvaren.driver.activities.VRacesImmediate;
import pe.belvaren.driver.activities.VRacesImmediateDetail;
import pe.belvaren.driver.activities.VSplash;
import pe.belvaren.driver.controllers.Api;
import pe.belvaren.driver.functions.FTracker;
import pe.belvaren.driver.listeners.LL;
import pe.belvaren.driver.models.Message;
import pe.belvaren.driver.models.Race;
import pe.belvaren.driver.models.RspArr;
import pe.belvaren.driver.models.User;
import pe.belvaren.driver.utils.Pref;
import pe.belvaren.driver.utils.Sound;
import pe.belvaren.driver.utils.Util;

public class FCM_clean extends FirebaseMessagingService {

    private static final String TAG = "FCM_";
    private static final String REQUEST_IMMEDIATE = "request_immediate";
    private static final String REQUEST_IMMEDIATE_CMS = "request_immediate_cms";
    private static final String SOLICITUD_GRUPO = "solicitud_grupo";
    private static final String CANCEL_RACE_IMMEDIATE = "cancel_race_immediate";
    private static final String RACE_EDITED = "race_edited";
    private static final String PUSH_DRIVER_RED = "push_driver_red";
    private static final String REQUEST = "request";

    /**
     * Public so other classes can use these three alert types; each one opens VMain at once and
     * also posts a notification whose tap opens VMain.
     */
    public static final String TYPE_ALERT_DIALOG = "push_alert_dialog";
    public static final String TYPE_ALERT_ESTAS_ACTIVO_GEOLOCALIZACION = "driver_still_active";
    public static final String TYPE_NO_MARCO_RTA_ESTAS_ACTIVO_GEOLOCALIZACION = "driver_no_marco_rta";

    private static final String MESSAGE_CLIENT = "message_client"; //IMP: mensaje de un cliente al conductor

    public User user;
    /**
     * Set to this service on each incoming message; the newRequest callback and
     * sendNotification(Message) read it.
     */
    private Context ctx;

    @Override
    public void onNewToken(String token) {
        Log.i("SKOY", "Firebase TOKEN received");
        // Each refreshed token overwrites the previous one stored under KEY_FRB_TOKEN.
        Pref.ins(this).setString(Pref.KEY_FRB_TOKEN, token);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        ctx = this;

        // Without a stored session token the push is logged and ignored, so nothing is launched or
        // shown for a logged-out driver.
        if(Acs.isEmpty(Pref.ins(this).getToken())) {
            Log.e(TAG, "Ha llegado notificacion, usuario no logeado");
            return;
        }

        //=======================================================================================
        String message = remoteMessage.getData().get("message");
        Util.log(TAG + " MESSAGE: " + message);
        Intent i;
        // The payload is parsed before the switch. A push without the "message" key has nothing
        // to show and is dropped; one without a type goes to the default branch.
        Message firebaseMessages = new Gson().fromJson(message, Message.class);
        if (firebaseMessages == null) return;
        // The parsed message is saved before dispatch, so it is stored even for pushes that are
        // later dropped, such as a client message outside a race.
        Pref.ins(ctx).setPushFCM(firebaseMessages);


        switch (String.valueOf(firebaseMessages.getType())) {
            case REQUEST_IMMEDIATE_CMS:
                i = new Intent(ctx, VRacesImmediateDetail.class);
                // NEW_TASK is needed because startActivity is called from a Service context rather
                // than from an activity.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // For this type the title field carries the race identifier, not display text; the
                // detail screen receives it under idRaceImmediateCms.
                i.putExtra("idRaceImmediateCms", firebaseMessages.getTitle());
                startActivity(i);
                break;

            case REQUEST:
                // The payload's content is not used here; the pending requests are fetched from
                // the server instead.
                newRequest();
                break;

            case PUSH_DRIVER_RED:
                // After the dedicated sound, the type-based notification is posted; its tap opens
                // ActivityNotifications, because this type has no branch of its own in that
                // method.
                Sound.play(ctx, R.raw.alert_red);
                sendNotification(firebaseMessages);
                break;
            case TYPE_ALERT_ESTAS_ACTIVO_GEOLOCALIZACION:
                i = new Intent(ctx, VMain.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
                sendNotification(firebaseMessages);
                break;
            case TYPE_NO_MARCO_RTA_ESTAS_ACTIVO_GEOLOCALIZACION:
                i = new Intent(ctx, VMain.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
                sendNotification(firebaseMessages);
                break;
            case TYPE_ALERT_DIALOG:
                i = new Intent(ctx, VMain.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
                sendNotification(firebaseMessages);
                break;
            case CANCEL_RACE_IMMEDIATE:
                pushActivity(ctx, VRaceCancel.class);
                // Id 101 is the same id sendNotification(Message) uses, so this replaces any
                // earlier notification posted with it.
                sendNotification(new Intent(this, VMain.class), 101,
                    firebaseMessages.getTitle(), firebaseMessages.getContent());
                break;


            case MESSAGE_CLIENT:
                if(FTracker.inRace()){
                    // Client messages only notify during an active race. They are dropped
                    // otherwise. The content is the notification's text.
                    sendNotification(new Intent(ctx, VProcess.class), 102,
                            firebaseMessages.getTitle(), firebaseMessages.getContent());
                }
                break;

            default:
                sendNotification(firebaseMessages);
        }
    }

    private void sendNotification(Message firebaseMessages) {
        Intent intent;
        // The type picks the tap target; PUSH_DRIVER_RED and any type without a branch here open
        // ActivityNotifications. Only the scheduled-service type plays a sound.
        if("ir_servicio_programado".equals(firebaseMessages.getType())){
            Sound.play(ctx, R.raw.nuevo_servicio_asignado);
            intent= new Intent(this, VRacesActive.class);
        }else if("ir_servicio_inmmediate".equals(firebaseMessages.getType())){
            intent= new Intent(this, VRacesImmediate.class);
        }else if(TYPE_ALERT_ESTAS_ACTIVO_GEOLOCALIZACION.equals(firebaseMessages.getType())){
            intent= new Intent(this, VMain.class);
        }
        else if(TYPE_NO_MARCO_RTA_ESTAS_ACTIVO_GEOLOCALIZACION.equals(firebaseMessages.getType()))
        {
            intent= new Intent(this, VMain.class);
        }
        else if(TYPE_ALERT_DIALOG.equals(firebaseMessages.getType()))
        {
            intent= new Intent(this, VMain.class);
        }
        else {
            intent= new Intent(this, ActivityNotifications.class);
        }
        // Every type-based notification shares id 101, so a new one replaces the previous one
        // instead of stacking.
        sendNotification(intent, 101, firebaseMessages.getTitle(), firebaseMessages.getContent());
    }

    private void pushActivity(Context ctx, Class<?> cls) {
        Intent i = new Intent(ctx, cls);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
    }

    private void newRequest() {
        // The request runs asynchronously; ActivityRequests.init gets the returned races only when
        // the server reports success.
        Api.ins(ctx).solicitudes(new LL<RspArr<Race>>() {
            @Override
            public void onSuccess(RspArr<Race> rsp) {
                if(rsp.success()) {
                    Log.e(TAG, "newRequest(...Success");
                    ActivityRequests.init(ctx, rsp.items);
                } else {
                    Log.e(TAG, "newRequest(...Error");
                    // A response that is not successful is passed to the listener's own onError.
                    onError();
                }
            }
        });
    }




    public void sendNotification(final Intent intent, int notifyId, String title, String message) {

        Util.log("PASSED sendNotification");

        // With CLEAR_TOP, a tap reuses an existing instance of the target activity and closes the
        // activities above it, instead of stacking another copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Newer Android versions require a mutability flag; FLAG_IMMUTABLE keeps the wrapped
        // intent fixed.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);


        // Channel ID04 is created further down, before notify is called, so the channel exists
        // when the notification is posted.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "ID04")
            .setSmallIcon(R.drawable.ic_ntf_car)
            .setAutoCancel(true)
            .setDefaults(Notification.DEFAULT_ALL)
            .setContentIntent(pendingIntent);

        // An empty title or text is left unset rather than shown as a blank line.
        if (!Acs.isEmpty(title)) {
            builder.setContentTitle(title);
        }
        if (!Acs.isEmpty(message)) {
            builder.setContentText(message);
        }

        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Creating a channel whose id already exists keeps the user's settings for that channel,
        // so recreating it on every call only makes sure it exists.
        NotificationChannel notificationChannel01 = new NotificationChannel("ID04", "TT01", NotificationManager.IMPORTANCE_DEFAULT);
        NotificationManager notification = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        notification.createNotificationChannel(notificationChannel01);

        mNotificationManager.notify(notifyId, builder.build());
    }

    private void sendNotification(int notifyId, String title, String message) {
        // Tapping a notification posted through this overload opens VSplash.
        sendNotification(new Intent(this, VSplash.class), notifyId, title, message);
    }


}
