/*
 * Tests the notifications screen reached from the main screen's drawer. The pushes the backend
 * stored for a driver are listed newest first and open in detail. An empty list shows the empty
 * view, and a session ended on the backend sends the user to login. openNotifications logs in as
 * driver 7 and returns only after the loading view is gone.
 */
package pe.belvaren.driver.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;

import host.Host;

import org.junit.Test;

import pe.belvaren.conductor.R;
import pe.belvaren.driver.HostTest;

public class ActivityNotificationsTest extends HostTest {

    /**
     * Kept so that the second test can end this exact session on the backend.
     */
    private String token;

    private ActivityNotifications openNotifications() {
        token = backend.newToken(backend.byId("drivers", 7));
        pref().setToken(token);
        host.launchApp();
        fromTheDrawer();
        ActivityNotifications n = (ActivityNotifications) host.top();
        // Loading is hidden once the backend's answer has been handled, so the list is only
        // checked after that.
        assertTrue(host.await(() -> n.findViewById(R.id.loading).getVisibility() == View.GONE, 10_000));
        return n;
    }

    private void fromTheDrawer() {
        ((VMain) host.top()).<NavigationView>findViewById(R.id.nav_view).getMenu()
                .performIdentifierAction(R.id.nav_notifications, 0);
        host.settle();
    }

    @Test public void theListHoldsWhatTheBackendSentTheDriverNewestFirst() {
        JsonObject carlos = backend.byId("drivers", 7);
        backend.push(carlos, "push_alert_dialog", "Mantenimiento", "La central no atenderá de 2 a 3", "");
        backend.push(carlos, "expiration_taxi_points", "Tus puntos", "Vencen el domingo", "");
        // A push sent to another driver must not be listed, which is why the count below is 2 and
        // not 3.
        backend.push(backend.byId("drivers", 9), "push_alert_dialog", "Para otro", "No es tuyo", "");
        ActivityNotifications n = openNotifications();
        RecyclerView list = n.findViewById(R.id.list);
        assertEquals(2, list.getAdapter().getItemCount());
        // A RecyclerView creates no item views until it is measured and laid out, and the texts
        // and getChildAt below need those views.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        String texts = Host.texts(list);
        assertTrue(texts, texts.startsWith("Tus puntos\nVencen el domingo\n") && texts.contains("Mantenimiento"));
        // Child 1 is the older push, because the newest comes first.
        list.getChildAt(1).performClick();
        assertEquals("Mantenimiento", n.getTitle().toString());
        assertTrue(Host.texts(n).contains("La central no atenderá de 2 a 3"));
        assertEquals(View.GONE, n.findViewById(R.id.empty).getVisibility());
    }

    @Test public void nothingSentShowsEmptyAndAnEndedSessionReturnsToLogin() {
        ActivityNotifications n = openNotifications();
        assertEquals(View.VISIBLE, n.findViewById(R.id.empty).getVisibility());
        n.finish();
        backend.endSession(token);
        fromTheDrawer();
        assertEquals(VLogin.class, host.top().getClass());
        // The refused notifications screen stays second from the top, under login, and shows its
        // retry control.
        ActivityNotifications refused = (ActivityNotifications) host.activities.get(host.activities.size() - 2);
        assertEquals(View.VISIBLE, refused.findViewById(R.id.retrying).getVisibility());
    }
}
