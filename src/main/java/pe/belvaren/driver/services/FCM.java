/*
 * Receives Firebase Cloud Messaging pushes for the driver app, saves each one in Pref and
 * dispatches it by the "type" value of its data payload. Depending on the type, it opens an
 * activity, fetches requests from the Api and hands them to ActivityRequests, or shows a system
 * notification. Messages are ignored while no login token is stored. Every notification goes
 * through sendNotification(Intent, ...), which builds it on channel "ID04"; the Message overload
 * only chooses which activity a tap opens. ctx is set at the start of each message and is read by
 * the helpers and by the asynchronous Api callbacks.
 */
package pe.belvaren.driver.services;

import acs.utils.Acs;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.ArrayList;
import java.util.List;

import pe.belvaren.conductor.R;
import pe.belvaren.driver.Action;
import pe.belvaren.driver.activities.ActivityNotifications;
import pe.belvaren.driver.activities.ActivityRequests;
import pe.belvaren.driver.activities.Base;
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
import pe.belvaren.driver.utils.GsonUtil;
import pe.belvaren.driver.utils.Pref;
import pe.belvaren.driver.utils.Sound;
import pe.belvaren.driver.utils.Util;

public class FCM extends FirebaseMessagingService {

    private static final String REQUEST = "request";
    private static final String CANCEL_RACE_IMMEDIATE = "cancel_race_immediate";
    private static final String MESSAGE_CLIENT = "message_client";
    private static final String REQUEST_IMMEDIATE = "request_immediate";
    private static final String RACE_EDITED = "race_edited";
    private static final String SOLICITUD_GRUPO = "solicitud_grupo";
    private static final String PUSH_DRIVER_RED = "push_driver_red";
    private static final String TAG = "FCM_";
    private static final String REQUEST_IMMEDIATE_CMS = "request_immediate_cms";
    public static final String ALERT_AVAILABILITY_NEW_ASSIGNMENT = "alert_availability_new_assignment";
    public static final String ALERT_BONUSES_PUSH1 = "alert_bonuses_push1";
    public static final String ALERT_BONUSES_PUSH2 = "alert_bonuses_push2";
    public static final String EXPIRATION_TAXI_POINTS = "expiration_taxi_points";
    public static final String TYPE_NO_MARCO_RTA_ESTAS_ACTIVO_GEOLOCALIZACION = "driver_no_marco_rta";
    public static final String TYPE_ALERT_ESTAS_ACTIVO_GEOLOCALIZACION = "driver_still_active";
    public static final String TYPE_ALERT_DIALOG = "push_alert_dialog";
    public User user;
    /**
     * Assigned at the top of onMessageReceived. Api callbacks that run later read it to start
     * ActivityRequests.
     */
    private Context ctx;

    /**
     * Stores each refreshed token in Pref under KEY_FRB_TOKEN, replacing the previous one.
     */
    @Override
    public void onNewToken(String refreshedToken) {
        Log.i("SKOY", "Firebase TOKEN: " + refreshedToken);
        Pref.ins(this).setString(Pref.KEY_FRB_TOKEN, refreshedToken);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        ctx = this;

        // A blank or missing login token means the user is logged out: the message is only logged
        // and is neither saved nor shown.
        if (!Acs.isEmpty(Pref.ins(this).getToken())) {
            // getNotification() is null for data-only messages, and a notification may lack its
            // title or body; what is missing counts as empty.
            RemoteMessage.Notification notification = remoteMessage.getNotification();
            String title = notification == null || notification.getTitle() == null ? "" : notification.getTitle();
            String content = notification == null || notification.getBody() == null ? "" : notification.getBody();
            // Type and data come from the data payload, while title and content come from the
            // notification part, with missing ones already turned into empty strings.
            Message msg = new Message(remoteMessage.getData().get("type"), title, content, remoteMessage.getData().get("data"));
            Util.log("FCM_ MESSAGE: " + GsonUtil.toJson(msg));
            // A notification with both title and content empty is dropped before it is stored; a
            // data-only message goes on by its type.
            if (notification != null && title.isEmpty() && content.isEmpty())
                return;

            // Saved before dispatch, so every type that passes the empty-notification check is
            // stored, even one that later shows nothing.
            Pref.ins(ctx).setPushFCM(msg);
            switch (msg.getType()) {
                // These three alert types bring VMain to the front in a new task and also post a
                // notification that opens VMain when tapped.
                case TYPE_ALERT_DIALOG:
                    Intent intentAlert = new Intent(ctx, VMain.class);
                    intentAlert.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intentAlert);
                    sendNotification(msg);
                    break;
                case TYPE_ALERT_ESTAS_ACTIVO_GEOLOCALIZACION:
                    Intent intentEstasActivo = new Intent(ctx, VMain.class);
                    intentEstasActivo.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intentEstasActivo);
                    sendNotification(msg);
                    break;
                case TYPE_NO_MARCO_RTA_ESTAS_ACTIVO_GEOLOCALIZACION:
                    Intent intentNoMarcoRta = new Intent(ctx, VMain.class);
                    intentNoMarcoRta.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intentNoMarcoRta);
                    sendNotification(msg);
                    break;
                // Here the title carries the race id, passed as the "idRaceImmediateCms" extra. No
                // notification is posted for this type.
                case REQUEST_IMMEDIATE_CMS:
                    Intent intentRequest = new Intent(ctx, VRacesImmediateDetail.class);
                    intentRequest.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intentRequest.putExtra("idRaceImmediateCms", msg.getTitle());
                    startActivity(intentRequest);
                    break;
                case REQUEST:
                    newRequest();
                    break;
                // Ignored unless Base reports the driver as connected. When connected, a
                // notification with id 101 opens VMain, and the shared alert flags are reset.
                case REQUEST_IMMEDIATE:
                    if (Base.driverIsConnected()) {
                        sendNotification(new Intent(this, VMain.class), 101, msg.getTitle(), msg.getContent());
                        resetGlobalsAlerts();
                    }
                    break;
                // Opens VRaceCancel at once and also posts a notification with id 101 that opens
                // VMain.
                case CANCEL_RACE_IMMEDIATE:
                    pushActivity(ctx, VRaceCancel.class);
                    sendNotification(new Intent(this, VMain.class), 101, msg.getTitle(), msg.getContent());
                    break;
                case MESSAGE_CLIENT:
                    // Notifies only during a race, with the client's message as its text.
                    if (FTracker.inRace())
                        sendNotification(new Intent(ctx, VProcess.class), 102, msg.getTitle(), msg.getContent());
                    break;
                // The title is parsed as the race id; for example title "42" edits race 42.
                case RACE_EDITED:
                    Sound.play(ctx, R.raw.servicio_modificado);
                    this.raceEdited(Util.getInt(msg.getTitle()), msg.getContent());
                    break;
                // The title is parsed as the group id, and that request is fetched from the Api.
                case SOLICITUD_GRUPO:
                    this.nuevaSolicitudGrupo(Util.getInt(msg.getTitle()));
                    break;
                case PUSH_DRIVER_RED:
                    Sound.play(ctx, R.raw.alert_red);
                    this.sendNotification(msg);
                    break;
                // The three taxi-point types and the availability alert take the same route as the
                // alert types above: VMain comes to the front, then sendNotification(Message)
                // picks the tap target.
                case ALERT_AVAILABILITY_NEW_ASSIGNMENT:
                    foregroundAndBackgroundPush(msg);
                    break;
                case ALERT_BONUSES_PUSH1:
                    taxiPointsPush(msg);
                    break;
                case ALERT_BONUSES_PUSH2:
                    taxiPointsPush(msg);
                    break;
                case EXPIRATION_TAXI_POINTS:
                    taxiPointsPush(msg);
                    break;
                // Unknown types become a notification whose tap opens ActivityNotifications.
                default:
                    this.sendNotification(msg);
                    break;
            }
        } else {
            Log.e(TAG, "Ha llegado notificacion, usuario no logeado");
        }

    }

    /**
     * Gives the same result as foregroundAndBackgroundPush. For ALERT_BONUSES_PUSH1 or PUSH2,
     * VMain opens now, but the notification tap leads to ActivityNotifications because
     * sendNotification has no case for those types.
     */
    private void taxiPointsPush(Message msg) {
        Intent in = new Intent(ctx, VMain.class);
        in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(in);
        sendNotification(msg);
    }

    /**
     * Picks the activity a tap opens from the message type and posts with id 101. A newer id-101
     * notification therefore replaces one still showing.
     */
    private void sendNotification(Message msg) {
        Intent in = null;
        // The scheduled-service type also plays a sound before the notification is posted.
        if ("ir_servicio_programado".equals(msg.getType())) {
            Sound.play(ctx, R.raw.nuevo_servicio_asignado);
            in = new Intent(this, VRacesActive.class);
        } else if ("ir_servicio_inmmediate".equals(msg.getType())) {
            in = new Intent(this, VRacesImmediate.class);
        } else if (TYPE_ALERT_ESTAS_ACTIVO_GEOLOCALIZACION.equals(msg.getType())) {
            in = new Intent(this, VMain.class);
        } else if (TYPE_NO_MARCO_RTA_ESTAS_ACTIVO_GEOLOCALIZACION.equals(msg.getType())) {
            in = new Intent(this, VMain.class);
        } else if (TYPE_ALERT_DIALOG.equals(msg.getType()) || ALERT_AVAILABILITY_NEW_ASSIGNMENT.equals(msg.getType())) {
            in = new Intent(this, VMain.class);
        } else if (EXPIRATION_TAXI_POINTS.equals(msg.getType())) {
            in = new Intent(this, VMain.class);
        } else {
            in = new Intent(this, ActivityNotifications.class);
        }
        sendNotification(in, 101, msg.getTitle(), msg.getContent());
    }

    private void foregroundAndBackgroundPush(Message msg) {
        Intent in = new Intent(ctx, VMain.class);
        in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(in);
        sendNotification(msg);
    }

    /**
     * Resets static flags kept on VMain, VProcess and Base and sets VMain.isRaceImmediate to true.
     * Those activities read this shared state when they run.
     */
    private void resetGlobalsAlerts() {
        VMain.driverPressedConectar = false;
        VProcess.driverPressedBtnFinish = false;
        VMain.passedVMain = false;
        VMain.isRaceImmediate = true;
        Base.driverYaRecibioAlert = false;
    }

    /**
     * The new-task flag is required because the activity is started from a service, not from an
     * activity.
     */
    private void pushActivity(Context ctx, Class<?> clazz) {
        Intent i = new Intent(ctx, clazz);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
    }

    private void pushActivity(Context ctx, Class<?> cls, String key, String content) {
        Intent i = new Intent(ctx, cls);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.putExtra(key, content);
        startActivity(i);
    }

    /**
     * Fetches the pending requests and passes the whole list to ActivityRequests.init. On failure
     * it calls the listener's own onError.
     */
    private void newRequest() {
        Api.ins(ctx).solicitudes(new LL<RspArr<Race>>() {
            @Override
            public void onSuccess(RspArr<Race> rsp) {
                if (rsp.success()) {
                    Log.e(TAG, "newRequest(...Success");
                    ActivityRequests.init(ctx, rsp.items);
                } else {
                    Log.e(TAG, "newRequest(...Error");
                    this.onError();
                }
            }

        });
    }

    /**
     * Builds and posts the notification. Title and content are set only when non-empty, and
     * content is parsed as HTML and shown as plain text.
     */
    public void sendNotification(Intent intent, int id, String title, String content) {
        Util.log("PASSED sendNotification");
        // With CLEAR_TOP, a tap on the notification reuses an open instance of the target activity
        // and clears the activities above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Request code 0 is shared by every call, and the target activity class tells the pending
        // intents apart.
        PendingIntent pi = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, "ID04")
                .setSmallIcon(R.drawable.ic_ntf_car)
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_ALL)
                .setContentIntent(pi);

        if (!Acs.isEmpty(title))
            mBuilder.setContentTitle(title);

        // For example, content "<b>Go</b>" is shown as "Go".
        if (!Acs.isEmpty(content))
            mBuilder.setContentText(Html.fromHtml(content, 0).toString());
        NotificationManager notificationService = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel is created on every call. Creating a channel with an existing id does not
        // make a second one, so "ID04" stays a single channel.
        NotificationChannel mChannel = new NotificationChannel(
                "ID04", "TT01", NotificationManager.IMPORTANCE_DEFAULT);
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(mChannel);
        // Posting with an id already on screen replaces that notification instead of adding
        // another.
        notificationService.notify(id, mBuilder.build());
    }

    /**
     * Notification whose tap opens VSplash; raceEdited uses it.
     */
    private void sendNotification(int id, String title, String content) {
        sendNotification(new Intent(this, VSplash.class), id, title, content);
    }

    /**
     * Fetches a single request for the group and wraps it in a one-item list. That list goes to
     * ActivityRequests.init, the same screen newRequest feeds.
     */
    private void nuevaSolicitudGrupo(int id_group) {
        Api.ins(ctx).grupoSolicitud(id_group, new LL<Race>() {
            @Override
            public void onSuccess(Race rcr) {
                if (rcr.success()) {
                    Log.e(TAG, "nuevaSolicitudGrupo(...Success");
                    List<Race> solicitudes = new ArrayList<>();
                    solicitudes.add(rcr);
                    ActivityRequests.init(ctx, solicitudes);

                } else {
                    Log.e(TAG, "nuevaSolicitudGrupo(...Error");
                    this.onError();
                }
            }

        });
    }

    /**
     * Broadcasts Action.RACE_EDITED only when the edited race is the one FTracker is tracking. For
     * example, race 42 while tracking 42 sends the broadcast and notifies, but while tracking 7 it
     * only notifies.
     */
    private void raceEdited(int id_race, String content) {
        if (FTracker.id_carrera() == id_race) {
            sendBroadcast(new Intent(Action.RACE_EDITED));
        }
        // Posted with id 107 and no title whenever content is non-empty, whether or not the race
        // matched.
        if (!Acs.isEmpty(content))
            sendNotification(107, "", content);
    }
}
