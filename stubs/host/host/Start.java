/*
 * Starts the app under Robolectric, its host here: the backend stand-in on a loopback port, the
 * app's setting pointed at it, the permissions a user grants, then the manifest's launcher activity
 * through the App. Prints the visible texts of the activity on top and writes target/start.png.
 * Run with: mvn test -Dtest=Start
 */
package host;

import android.app.Activity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        Backend backend = new Backend();
        System.setProperty("pe.belvaren.backend", backend.url());
        Host.grantPermissions();
        Activity top = new Host().launchApp();
        File png = new File("target/start.png");
        Host.png(top, png);
        System.out.println("== " + top.getClass().getSimpleName() + " (backend " + backend.url() + ", screen "
                + png.getAbsolutePath() + ")");
        System.out.println(Host.texts(top));
        backend.stop();
    }
}
