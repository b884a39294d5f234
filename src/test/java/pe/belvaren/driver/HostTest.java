package pe.belvaren.driver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Looper;

import host.Backend;
import host.Host;

import java.lang.reflect.Field;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import pe.belvaren.driver.activities.Base;
import pe.belvaren.driver.controllers.Api;
import pe.belvaren.driver.services.STracker;
import pe.belvaren.driver.utils.Pref;

/**
 * Runs the app as its host does, against a fresh backend stand-in; the app's singletons are
 * dropped between tests, as a new process would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class HostTest {
    protected Backend backend;
    protected final Host host = new Host();

    @Before public void startBackend() throws Exception {
        backend = new Backend();
        System.setProperty("pe.belvaren.backend", backend.url());
        for (Class<?> c : new Class<?>[]{Pref.class, Api.class, FirebaseDatabase.class, FirebaseFirestore.class}) {
            for (Field f : c.getDeclaredFields()) {
                if (f.getType() == c) {
                    f.setAccessible(true);
                    f.set(null, null);
                }
            }
        }
        STracker.available = false;
        STracker.id_carrera = 0;
        Base.signOff = false;
        Host.grantPermissions();
    }

    @After public void stopBackend() {
        // The app's requests still in flight end against this backend and hand on their results
        // within this test, not in Robolectric's reset or the next test.
        host.await(() -> !requestsInFlight() && shadowOf(Looper.getMainLooper()).isIdle(), 10_000);
        backend.stop();
    }

    /** Whether one of the app's AsyncTasks (run one at a time by the serial executor) or uploads is running. */
    private static boolean requestsInFlight() {
        synchronized (AsyncTask.SERIAL_EXECUTOR) {
            try {
                Field active = AsyncTask.SERIAL_EXECUTOR.getClass().getDeclaredField("mActive");
                active.setAccessible(true);
                if (active.get(AsyncTask.SERIAL_EXECUTOR) != null) return true;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.getName().startsWith("upload "));
    }

    protected static Pref pref() {
        return Pref.ins(Host.app());
    }

    /** The value at a path of the Realtime Database. */
    protected static Object rtdb(String path) {
        Object[] value = new Object[1];
        ValueEventListener l = new ValueEventListener() {
            @Override public void onDataChange(DataSnapshot s) {
                value[0] = s.getValue();
            }

            @Override public void onCancelled(DatabaseError e) {
            }
        };
        DatabaseReference ref = FirebaseDatabase.getInstance().getReference(path);
        ref.addValueEventListener(l);
        ref.removeEventListener(l);
        return value[0];
    }

    /** The texts of the last dialog shown, or "" when none is showing. */
    protected static String dialogTexts() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null || !d.isShowing() ? "" : Host.texts(d.getWindow().getDecorView());
    }
}
