/*
 * Tests where the app start leads for seeded drivers in different account states and conditions:
 * the thank screen, a suspension dialog, a blocking update dialog, the location prompt, and the
 * retry shown without a network. Every test goes through startAs, which stores a backend-issued
 * token for one driver before launching. After a dialog button is tapped, tapOk idles the main
 * looper so that the work the click posted actually runs.
 */
package pe.belvaren.driver.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.test.platform.app.InstrumentationRegistry;

import com.karumi.dexter.DexterActivity;

import host.Host;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import pe.belvaren.conductor.R;
import pe.belvaren.driver.HostTest;

/** What the start shows for each answer of verify, and without a network. */
public class AccountAtStartTest extends HostTest {

    /**
     * The backend mints the token for the driver row with this id, so the app's verify answers
     * with that driver's seeded state.
     */
    private Activity startAs(int driverId) {
        pref().setToken(backend.newToken(backend.byId("drivers", driverId)));
        return host.launchApp();
    }

    private static void tapOk() {
        // button1 is the positive button of a platform alert dialog.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test public void aPendingDriverSeesTheThankScreenWhoseLogoutReturnsToLogin() {
        Activity thank = startAs(8);
        assertEquals(ActivityThank.class, thank.getClass());
        shadowOf(thank).clickMenuItem(R.id.log_out);
        assertTrue(host.await(() -> host.top() instanceof VLogin, 10_000));
        // Logging out must clear the stored token, which then reads back as an empty string.
        assertEquals("", pref().getToken());
    }

    @Test public void aDriverWithoutAccessIsLoggedOutShownWhyAndSentToLogin() {
        Activity splash = startAs(9);
        assertTrue(host.await(() -> dialogTexts().contains("Tu cuenta está suspendida"), 10_000));
        assertEquals("", pref().getToken());
        // The dialog shows over the splash, and the app moves to login only after OK is tapped.
        assertEquals(VSplash.class, splash.getClass());
        tapOk();
        assertTrue(host.await(() -> host.top() instanceof VLogin, 10_000));
    }

    @Test public void aVersionBelowTheMinimumGetsABlockingDialogThatOpensTheStore() {
        backend.db.getAsJsonObject("update").addProperty("version_minima", 83);
        Activity splash = startAs(7);
        assertTrue(host.await(() -> dialogTexts().contains("Hay una nueva versión de la app"), 10_000));
        Dialog d = ShadowDialog.getLatestDialog();
        // Neither back nor an outside tap can dismiss it, so the update cannot be skipped.
        assertFalse(shadowOf(d).isCancelable());
        tapOk();
        Intent store = shadowOf(Host.app()).getNextStartedActivity();
        assertEquals("market://details?id=pe.belvaren.conductor", store.getDataString());
        assertTrue(splash.isFinishing());
    }

    @Test public void aFirstRunThatGrantsLocationAtThePromptOpensTheMainScreenOnce() {
        // The location permissions start out denied, so the start has to ask for them.
        shadowOf(Host.app()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        DexterActivity dexter = (DexterActivity) startAs(7);
        // Dexter's transparent screen asks over the splash, which pauses until the user answers.
        Activity splash = host.activities.get(0);
        Instrumentation system = InstrumentationRegistry.getInstrumentation();
        // Pausing the splash by hand reproduces what happens when Dexter's screen covers it.
        // Resuming it after the answer is the step under test.
        system.callActivityOnPause(splash);
        ShadowActivity.PermissionsRequest asked = shadowOf(dexter).getLastRequestedPermission();
        Host.grantPermissions();
        // Every entry of a new int array is 0, which is PERMISSION_GRANTED, so each requested
        // permission is reported as granted.
        dexter.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        system.callActivityOnResume(splash);
        host.settle();
        // More than one VMain in the stack would mean the start ran twice.
        assertEquals(1, host.activities.stream().filter(a -> a instanceof VMain).count());
    }

    @Test public void withoutNetworkTheStartAsksToRetryAndGoesOnOnceItIsBack() {
        Host.network(false);
        Activity splash = startAs(8);
        assertEquals(VSplash.class, splash.getClass());
        assertTrue(Host.texts(splash).contains("Verifica tu conexión a internet"));
        View retry = splash.findViewById(R.id.retrying);
        // This retry runs while the network is still down, so the splash has to stay on top.
        retry.performClick();
        host.settle();
        assertEquals(VSplash.class, host.top().getClass());

        Host.network(true);
        retry.performClick();
        assertTrue(host.await(() -> host.top() instanceof ActivityThank, 10_000));
        // Once the start goes on, the retry control is hidden.
        assertEquals(View.GONE, retry.getVisibility());
    }
}
