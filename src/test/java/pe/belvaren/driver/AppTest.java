/*
 * Boots the application under Robolectric and checks what startup registers. The notification
 * channel canal_id_claxon must exist with high importance and use the packaged raw claxon file as
 * its sound, and that file must be readable.
 */
package pe.belvaren.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pe.belvaren.conductor.R;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void appRegistersTheClaxonChannelWithTheClaxonSound() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel channel = nm.getNotificationChannel("canal_id_claxon");
        assertNotNull(channel);
        assertEquals(NotificationManager.IMPORTANCE_HIGH, channel.getImportance());
        // The sound must be the android.resource URI built from the app package and the resource
        // id of R.raw.claxon.
        assertEquals("android.resource://pe.belvaren.conductor/" + R.raw.claxon, channel.getSound().toString());
        assertEquals("claxon", app.getResources().getResourceEntryName(2131886081));
        try (InputStream in = app.getResources().openRawResource(R.raw.claxon)) {
            // A first read that is not -1 proves the raw file holds at least one byte.
            assertTrue(in.read() >= 0);
        }
    }
}
