/*
 * Checks the recovery action on the login screen: an empty field is refused at once with a string
 * resource, a known email and an unknown one get their messages from the backend, and VLogin stays
 * on top throughout.
 */
package pe.belvaren.driver.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import org.junit.Test;

import pe.belvaren.conductor.R;
import pe.belvaren.driver.HostTest;

public class VLoginRecoverTest extends HostTest {

    private void recover(VLogin login, String email) {
        login.<EditText>findViewById(R.id.usuario).setText(email);
        login.findViewById(R.id.recover).performClick();
    }

    @Test public void aKnownEmailGetsTheOkMessageAnUnknownOneTheRefusal() {
        VLogin login = (VLogin) host.launchApp();
        // Only settle, not await, is needed here, since the empty refusal is shown without any
        // request.
        recover(login, "");
        host.settle();
        assertTrue(dialogTexts().contains(login.getString(R.string.recover_empty)));

        recover(login, "rosa@conductor.example");
        assertTrue(host.await(() -> dialogTexts().contains("Te enviamos un correo para recuperar tu clave"), 10_000));

        recover(login, "nadie@conductor.example");
        assertTrue(host.await(() -> dialogTexts().contains("No existe una cuenta con ese correo"), 10_000));
        assertEquals(VLogin.class, host.top().getClass());
    }
}
