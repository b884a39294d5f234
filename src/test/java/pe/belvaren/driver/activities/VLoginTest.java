/*
 * Exercises login from a launch with no stored token. openLogin asserts the splash handed off to
 * VLogin, and enter fills both fields and taps login, so each test starts from the same screen. A
 * good login reaches VMain and records token, user, vehicle and app version; refusals, local for
 * an empty field and from the server for a wrong password, leave the token empty and VLogin on
 * top.
 */
package pe.belvaren.driver.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import host.Host;

import org.junit.Test;

import pe.belvaren.conductor.R;
import pe.belvaren.driver.HostTest;

public class VLoginTest extends HostTest {

    private VLogin openLogin() {
        Activity top = host.launchApp();
        assertEquals(VLogin.class, top.getClass());
        return (VLogin) top;
    }

    private void enter(VLogin login, String email, String clave) {
        login.<EditText>findViewById(R.id.usuario).setText(email);
        login.<EditText>findViewById(R.id.clave).setText(clave);
        login.findViewById(R.id.login).performClick();
    }

    @Test public void withoutATokenTheSplashLeadsToLogin() {
        VLogin login = openLogin();
        // The first recorded activity is the splash, and it must be finishing, not merely covered
        // by the login screen.
        assertTrue(host.activities.get(0) instanceof VSplash);
        assertTrue(host.activities.get(0).isFinishing());
        // The login screen shows version name and code; the same 82 is what the backend records on
        // a login below.
        assertTrue(Host.texts(login).contains("v2.4.25 (82)"));
    }

    @Test public void aSeededDriverLogsInIsVerifiedAndReachesTheMainScreen() {
        VLogin login = openLogin();
        enter(login, "carlos@conductor.example", "secreto1");
        assertTrue(host.await(() -> host.top() instanceof VMain, 10_000));
        // A good login stores the token, driver id 7 and vehicle 31, and also sends the app's
        // version code to the backend.
        assertEquals(36, pref().getToken().length());
        assertEquals(7, pref().getUser().getId());
        assertEquals("82", backend.byId("drivers", 7).get("version").getAsString());
        assertEquals(31, pref().getVehiculo().id);
    }

    @Test public void anEmptyFieldIsRefusedBeforeAnythingIsSent() {
        VLogin login = openLogin();
        enter(login, "carlos@conductor.example", "");
        host.settle();
        assertTrue(dialogTexts().contains(login.getString(R.string.login_empty)));
        // With nobody logged in the stored token reads as an empty string.
        assertEquals("", pref().getToken());
        assertEquals(VLogin.class, host.top().getClass());
    }

    @Test public void aWrongClaveIsRefusedWithTheServersMessage() {
        VLogin login = openLogin();
        enter(login, "carlos@conductor.example", "otra");
        assertTrue(host.await(() -> dialogTexts().contains("Correo o clave incorrectos"), 10_000));
        assertEquals("", pref().getToken());
        assertEquals(VLogin.class, host.top().getClass());
    }
}
