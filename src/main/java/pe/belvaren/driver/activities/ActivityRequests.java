/*
 * A full-screen screen that wakes the device and offers incoming race requests to the driver one
 * at a time. A static queue, filled by init from any context, holds the pending races. A runnable
 * ticks every second: it decrements each race's time_left, drops races that fall below zero, shows
 * the head race, and finishes the screen when the queue is empty. processIntent shows the head
 * race and plays the claxon sound with a vibration. Accepting (tapping the circle) or rejecting
 * removes the head, shows the next race and calls the api to accept a group, accept a race or
 * reject it.
 */
package pe.belvaren.driver.activities;

import acs.Toast;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import at.grabner.circleprogress.CircleProgressView;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import pe.belvaren.conductor.R;
import pe.belvaren.driver.functions.FTracker;
import pe.belvaren.driver.listeners.LL;
import pe.belvaren.driver.models.Point;
import pe.belvaren.driver.models.Race;
import pe.belvaren.driver.models.Rsp;
import pe.belvaren.driver.utils.Pref;
import pe.belvaren.driver.utils.Util;

public class ActivityRequests extends Base {

    @BindView(R.id.type_service)
    TextView _type_service;
    @BindView(R.id.distancia)
    TextView _distancia;
    @BindView(R.id.address)
    TextView _address;
    @BindView(R.id.name)
    TextView _name;
    @BindView(R.id.circle)
    CircleProgressView _circle;
    @BindView(R.id.map)
    ImageView _map;

    /**
     * Static, so races queued by init before the activity starts are still there when it opens.
     * The queue is also shared by every instance of this activity.
     */
    private static List<Race> mRaces = new ArrayList<>();

    private Handler handler;
    /**
     * Each tick lowers every race's time_left by one and discards a race once it goes negative. A
     * race with time_left 3 shows 2, 1, 0 and is removed on the fourth tick, so it stays about
     * time_left + 1 seconds.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            if (mRaces.size() > 0) {
                // Races are collected in a second list before removal, because removing from
                // mRaces inside the for-each loop would throw ConcurrentModificationException.
                List<Race> discards = new ArrayList<>();
                for (Race race : mRaces) {
                    race.setTime_left(race.getTime_left() - 1);
                    if (race.getTime_left() < 0) {
                        discards.add(race);
                    }
                }
                for (Race discard : discards) {
                    mRaces.remove(discard);
                }
                if (mRaces.size() > 0) {
                    showValues(mRaces.get(0));
                } else {
                    finish();
                }
            } else {
                finish();
            }
            // The tick reschedules itself one second ahead, and removeCallbacks in onDestroy is
            // what ends the loop.
            handler.postDelayed(mRunnable, 1000);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Util.lockOn(this);
        final Window window = getWindow();
        // These window flags keep the screen on, turn it on, dismiss the keyguard and show the
        // activity over the lock screen, so a request is visible on a locked device.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_requests);
        handler = new Handler();
        // The first tick runs as soon as the main thread is free after onCreate returns, and it
        // finishes the screen if nothing is queued.
        handler.post(mRunnable);

        // The ring's maximum is the configured request time, so setValue(time_left) in showValues
        // fills the part still left.
        _circle.setMaxValue(stg.tiempo_solicitud);

        processIntent();
    }

    @OnClick(R.id.circle)
    void __circle() {
        // Tapping the countdown ring accepts the head race.
        answerRace(true);
    }

    @OnClick(R.id.reject)
    void __reject() {
        answerRace(false);
        // answerRace shows the next queued race; the screen closes only once none is left.
        if (mRaces.isEmpty()) finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Util.lockOff();
        // Stops the one-second tick. Without this, the runnable would keep firing and calling
        // finish on a destroyed activity.
        handler.removeCallbacks(mRunnable);
    }

    private void showValues(Race race) {
        if (race.isProgramado()) {
            _type_service.setText(R.string.service_scheduled);
        } else {
            _type_service.setText(R.string.service_automatic);
        }
        // The value from Util.duration is printed with no decimals and the word minutos, so 7.6
        // shows as 8 minutos.
        final double dist = Util.duration(Pref.ins(ctx).getPoint(), race.getOrigen());
        _distancia.setText(String.format(Locale.getDefault(), "%.0f minutos", dist));
        _address.setText(race.getOrigen().getAddress());
        _name.setText(race.cliente.nombre);
        _circle.setValue(race.getTime_left());

        final Point p = race.getOrigen();
        // Requests a 600x600 static map centred on the pickup point at zoom 18 using the settings
        // API key, and Picasso loads it into the map view.
        String map = "https://maps.googleapis.com/maps/api/staticmap?key=%s&center=%s,%s&zoom=18&size=600x600&sensor=false";
        map = String.format(map, stg.google_maps_api_key, p.getLat(), p.getLng());
        Picasso.with(ctx).load(map).into(_map);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // The new intent itself is not read, because races come from the static queue. This only
        // shows the head race again and replays the alert.
        processIntent();
    }

    private void processIntent() {
        Log.i("ACS._activity", "processIntent()::races = " + mRaces.size());
        if (mRaces.size() > 0) {
            showValues(mRaces.get(0));

            // The player releases itself when playback completes, so each alert frees its own
            // MediaPlayer.
            MediaPlayer mp = MediaPlayer.create(this, R.raw.claxon);
            mp.setVolume(100, 100);
            mp.setOnCompletionListener(MediaPlayer::release);
            mp.start();

            Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            // Alternating off/on durations in milliseconds, starting with a 0 ms wait, give five
            // 200 ms pulses 500 ms apart. A repeat index of -1 plays the pattern once.
            long[] pattern = {0, 200, 500, 200, 500, 200, 500, 200, 500, 200};
            vibrator.vibrate(pattern, -1);
        } else {
            finish();
        }
    }

    /**
     * Back is ignored, so the screen closes only through an answer or when the queue empties.
     */
    @Override
    public void onBackPressed() {
        // Do nothing...
    }

    /**
     * Adds the given races to the static queue, skipping races already queued with the same id.
     * While FTracker.inRace() is true, it also skips every race that is not scheduled. If the
     * queue ends up non-empty, it starts the screen with FLAG_ACTIVITY_NEW_TASK, which a
     * non-activity context needs. For example, with an empty queue, inRace true and two immediate
     * races arriving, nothing is added and nothing starts.
     */
    public static void init(Context ctx, List<Race> races) {
        if (mRaces.size() > 0 || races.size() > 0) {
            for (Race race : races) {
                if (FTracker.inRace() && !race.isProgramado()) continue;
                if (!contains(mRaces, race)) {
                    mRaces.add(race);
                }
            }
            if (mRaces.size() > 0) {
                final Intent i = new Intent(ctx, ActivityRequests.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ctx.startActivity(i);
            }
        }
    }

    /**
     * A linear scan that counts a race as present when any queued race has the same getId().
     */
    public static boolean contains(List<Race> races, Race k) {
        for (Race r : races) {
            if (r.getId() == k.getId()) {
                return true;
            }
        }
        return false;
    }

    private void answerRace(final boolean accept) {
        if (mRaces.size() > 0) {
            final Race race = mRaces.get(0);
            // The head is removed and the next race shown before the api call, so the screen moves
            // on or finishes without waiting for the server.
            mRaces.remove(0);
            processIntent();
            if (accept) {
                // Group races go through aceptarGrupo and open the group screen on success. Other
                // races go through aceptarCarrera, where an immediate race opens the splash screen
                // and a scheduled race only shows a toast. A failed response shows the server
                // message as a danger toast.
                if (race.es_grupo) {
                    api.aceptarGrupo(race.getId(), new LL<Rsp>() {
                        @Override
                        public void onSuccess(Rsp rsp) {
                            if (rsp.success()) {
                                Util.toast(ctx, "Grupo aceptado");
                                VGrupo.open(ctx, race.getId());
                            } else {
                                Toast.danger(ctx, rsp.msg);
                            }
                        }
                    });
                } else {
                    api.aceptarCarrera(race.getId(), new LL<Rsp>() {
                        @Override
                        public void onSuccess(Rsp rsp) {
                            if (rsp.success()) {
                                if (race.isProgramado()) {
                                    Util.toast(ctx, "Servicio programado aceptado");
                                } else {
                                    VSplash.open(ctx);
                                    Util.toast(ctx, "Servicio aceptado");
                                }
                            } else {
                                Toast.danger(ctx, rsp.msg);
                            }
                        }
                    });
                }
            } else {
                // Rejection passes no callback, so its result is not shown to the driver.
                api.rechazarCarrera(race.getId());
            }
        }
    }
}
