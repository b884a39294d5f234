/*
 * Tests the settings screen opened from the main screen's drawer: the profile that verify returns,
 * the terms page, and logout. Logout is refused while an airport service is marked active.
 * Otherwise it asks for confirmation, ends the session on the backend and restarts at login, and
 * the old token is refused at the next launch.
 */
package pe.belvaren.driver.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.navigation.NavigationView;

import host.Host;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import pe.belvaren.conductor.R;
import pe.belvaren.driver.HostTest;

public class ActivitySettingsTest extends HostTest {

    private ActivitySettings openSettings(String token) {
        pref().setToken(token);
        host.launchApp();
        ((VMain) host.top()).<NavigationView>findViewById(R.id.nav_view).getMenu()
                .performIdentifierAction(R.id.nav_settings, 0);
        // Settling runs the drawer action so that settings is on top before the cast.
        host.settle();
        return (ActivitySettings) host.top();
    }

    @Test public void theProfileFromVerifyShowsAndTheTermsFollowTheSetting() {
        ActivitySettings settings = openSettings(backend.newToken(backend.byId("drivers", 7)));
        String texts = Host.texts(settings);
        assertTrue(texts, texts.contains("Carlos Quispe\ncarlos@conductor.example"));
        settings.findViewById(R.id.terms).performClick();
        host.settle();
        WebView page = ((ActivityTerms) host.top()).findViewById(R.id.webview);
        // The terms page is loaded from the backend's base URL.
        assertEquals(backend.url() + "/legal.html", shadowOf(page).getLastLoadedUrl());
    }

    @Test public void logoutClosesTheSessionOnTheBackendAndRestartsAtLogin() {
        String token = backend.newToken(backend.byId("drivers", 7));
        ActivitySettings settings = openSettings(token);
        // The airport-service flag is a local preference, and setting it is enough to block
        // logout.
        pref().setHasDriverServicioAero(true);
        settings.findViewById(R.id.logout).performClick();
        host.settle();
        assertTrue(dialogTexts().contains("No puedes cerrar sesión si no has finalizado el servicio aeropuerto"));
        // Dismissing the refusal dialog makes the next getLatestDialog return the confirmation
        // instead.
        ShadowDialog.getLatestDialog().dismiss();

        pref().setHasDriverServicioAero(false);
        settings.findViewById(R.id.logout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.settle();
        assertEquals(VLogin.class, host.top().getClass());
        // Logout goes through the splash, which sits just below login in the stack.
        assertTrue(host.activities.get(host.activities.size() - 2) instanceof VSplash);
        assertEquals("", pref().getToken());

        // Putting the old token back shows that the session ended on the backend, not only on the
        // device.
        pref().setToken(token);
        host.launchApp();
        assertEquals("the old token is refused", VLogin.class, host.top().getClass());
    }
}
