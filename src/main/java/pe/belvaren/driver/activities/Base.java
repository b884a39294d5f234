package pe.belvaren.driver.activities;

import acs.Toast;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import pe.belvaren.conductor.R;
import pe.belvaren.driver.controllers.Api;
import pe.belvaren.driver.functions.FTracker;
import pe.belvaren.driver.helpers.RealtimeHelper;
import pe.belvaren.driver.listeners.LL;
import pe.belvaren.driver.models.Race;
import pe.belvaren.driver.models.Rsp;
import pe.belvaren.driver.models.Settings;
import pe.belvaren.driver.models.User;
import pe.belvaren.driver.utils.PushLocal;
import pe.belvaren.driver.utils.Pref;
import pe.belvaren.driver.utils.Sound;

/**
 * Base of the app's screens: the session fields every screen reads, the ButterKnife binding made
 * by setContentView, the back arrow, and the disconnection steps the main screen shares.
 */
public class Base extends AppCompatActivity {

    public Base ctx;
    public User user;
    public Api api;
    public Pref pref;
    public Settings stg;
    public Race race;
    /**
     * The conductores node of the realtime database; each driver is the child keyed by its id.
     */
    public DatabaseReference firebaseDB;
    public String appName;
    /**
     * Set by the logout, so the main screen's destroy does not treat it as the app being closed.
     */
    public static boolean signOff = false;
    /**
     * Cleared when a new immediate request arrives.
     */
    public static boolean driverYaRecibioAlert = false;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ctx = this;
        pref = Pref.ins(this);
        api = Api.ins(this);
        user = pref.getUser();
        stg = pref.getSettings();
        appName = getString(R.string.app_name);
        firebaseDB = FirebaseDatabase.getInstance().getReference().child(RealtimeHelper.COLLECTION_DRIVERS);
    }

    @Override public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        ButterKnife.bind(this);
    }

    @Override public void setContentView(View view) {
        super.setContentView(view);
        ButterKnife.bind(this);
    }

    public void setBackArrow() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    public static boolean driverIsConnected() {
        return FTracker.isAvailable();
    }

    public static void soundAlarmDriverClosedApp(Context ctx) {
        Sound.play(ctx, R.raw.alert_red);
    }

    /**
     * Server side of a disconnection; tracking stops once the server confirms it.
     */
    public void desconectarMySQLBase() {
        api.desconectar(new LL<Rsp>() {
            @Override public void onSuccess(Rsp rsp) {
                if (rsp.success()) {
                    FTracker.desconectar(ctx);
                } else {
                    Toast.danger(ctx, rsp.msg);
                }
            }
        });
    }

    public void desconectarMysqlAndFirebase() {
        RealtimeHelper.desconectar(firebaseDB, user);
        desconectarMySQLBase();
    }

    /**
     * The driver closed the app while connected and with no race: disconnected everywhere, with
     * the alarm and a push that says why.
     */
    public void desconectarGlobalDestroyBase() {
        desconectarMysqlAndFirebase();
        soundAlarmDriverClosedApp(ctx);
        api.sendMeFCM(appName, PushLocal.msgDestroyVMain, null);
    }

    /**
     * The driver closed the app during a race: stays connected, and is told not to do it again.
     */
    public void sendToastAndPushNoCerrarAppBase() {
        Toast.danger(ctx, PushLocal.msgExistRaceOnDestroy);
        api.sendMeFCM(appName, PushLocal.msgExistRaceOnDestroy, null);
    }
}
