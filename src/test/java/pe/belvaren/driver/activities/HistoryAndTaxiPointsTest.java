/*
 * Tests driver 7's history, earnings and taxi-points screens. chooseDates picks a range on the
 * DChooseDates calendar and accepts it, and the screen then loads that range's races or earnings
 * from the backend. The points tests reach the catalogue through the points screen and redeem the
 * fuel coupon by ticking its checkbox and confirming. They then check the backend's stock, and
 * either the points left or the refusal message.
 */
package pe.belvaren.driver.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.archit.calendardaterangepicker.customviews.DateRangeCalendarView;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;

import host.Host;

import java.io.File;
import java.util.Calendar;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import pe.belvaren.conductor.R;
import pe.belvaren.driver.HostTest;

public class HistoryAndTaxiPointsTest extends HostTest {

    private VMain loggedIn() {
        pref().setToken(backend.newToken(backend.byId("drivers", 7)));
        host.launchApp();
        // Waits until VMain is on top instead of relying on the screen the launch returned.
        assertTrue(host.await(() -> host.top() instanceof VMain, 10_000));
        return (VMain) host.top();
    }

    private Activity drawer(VMain main, int item) {
        // performIdentifierAction runs the drawer item just as a tap would.
        main.<NavigationView>findViewById(R.id.nav_view).getMenu().performIdentifierAction(item, 0);
        host.settle();
        return host.top();
    }

    /** Picks the range in DChooseDates as a user does on its calendar, then accepts. */
    private void chooseDates(Activity screen, int fromDay, int toDay) {
        screen.findViewById(R.id.dates_cont).performClick();
        host.settle();
        Dialog d = ShadowDialog.getLatestDialog();
        // Both calendars start from the current moment, and only year, month and day are changed.
        Calendar from = Calendar.getInstance(), to = Calendar.getInstance();
        from.set(2026, Calendar.NOVEMBER, fromDay);
        to.set(2026, Calendar.NOVEMBER, toDay);
        // Setting the range on the calendar view reproduces the user's selection, and accept hands
        // it to the screen.
        d.<DateRangeCalendarView>findViewById(R.id.calendar).setSelectedDateRange(from, to);
        d.findViewById(R.id.accept).performClick();
    }

    private static void positive() {
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
    }

    @Test public void theHistoryOfARangeHoldsTheDriversRacesFinishedInIt() {
        // A race on the driver record makes the app open VProcess, whose earnings control leads to
        // the history.
        backend.byId("drivers", 7).addProperty("id_carrera", 400);
        backend.byId("races", 601).add("msg_llamativo_driver_obj", new JsonObject()); // no highlight set
        loggedIn();
        host.runClock(1);
        assertTrue(host.await(() -> host.top() instanceof VProcess, 10_000));
        host.top().findViewById(R.id.clic_ganancias).performClick();
        host.settle();
        VRacesHistorial historial = (VRacesHistorial) host.top();
        chooseDates(historial, 1, 10);
        RecyclerView list = historial.findViewById(R.id.list);
        // Only two seeded races fall in the range. The addresses checked as absent below belong to
        // races outside it.
        assertTrue(host.await(() -> list.getAdapter().getItemCount() == 2, 10_000));
        String texts = Host.texts(historial);
        assertTrue(texts.contains("Jr. de la Unión 300, Lima"));
        assertTrue(texts.contains("Av. Arequipa 1200, Lince"));
        assertFalse(texts.contains("Av. Brasil 900"));
        assertFalse(texts.contains("Av. Abancay 200"));

        // The click goes to the row's cont view, not to the item root.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cont).performClick();
        assertTrue(host.await(() -> host.top() instanceof VRacesHistorialDetail, 10_000));
        assertTrue(Host.texts(host.top()).contains("Jr. de la Unión 300, Lima"));
    }

    @Test public void earningsTotalTheRangesRacesWithABarPerDay() throws Exception {
        VEarnings earnings = (VEarnings) drawer(loggedIn(), R.id.nav_historial);
        chooseDates(earnings, 1, 10);
        TextView gain = earnings.findViewById(R.id.gain);
        // The total appears only after the backend answers, so the test polls the text.
        assertTrue(host.await(() -> gain.getText().toString().contains("39.50"), 10_000));
        RecyclerView list = earnings.findViewById(R.id.list);
        assertEquals(2, list.getAdapter().getItemCount());
        // Touching the bar of Nov 3 draws the marker with that day's amount.
        View chart = earnings.findViewById(R.id.chart);
        // Writes the screen to a PNG before and after the touch so the chart can be looked at.
        // Nothing is asserted on the images.
        Host.png(earnings, new File("target/earnings.png"));
        // A single ACTION_DOWN at a fixed fraction of the chart's width is enough to select a bar.
        chart.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, chart.getWidth() * 2 / 9.45f, 1, 0));
        Host.png(earnings, new File("target/earnings.png"));
    }

    private VCatalogoPremiosList catalogue() {
        VTaxiPoints points = (VTaxiPoints) drawer(loggedIn(), R.id.nav_taxi_points);

        // The catalogue is opened only once the balance of 450 points is shown.
        assertTrue(host.await(() -> Host.texts(points).contains("450 puntos"), 10_000));
        points.findViewById(R.id.btnVerCatalogo).performClick();
        host.settle();
        host.top().findViewById(R.id.btnCanjearPremio).performClick();
        host.settle();
        VCatalogoPremiosList list = (VCatalogoPremiosList) host.top();
        assertTrue(host.await(() -> Host.texts(list).contains("Cuponera de combustible"), 10_000));
        assertFalse(Host.texts(list).contains("Lavado de auto"));
        return list;
    }

    @Test public void aRedeemTakesThePointsAndShowsInTheHistory() {
        VCatalogoPremiosList list = catalogue();
        android.widget.CheckBox box = checkbox(list, "Cuponera de combustible");
        box.performClick();
        positive();
        assertTrue(host.await(() -> dialogTexts().contains("Canjeaste Cuponera de combustible"), 10_000));
        // The redeem takes one unit of stock, from 3 down to 2.
        assertEquals(2, backend.byId("awards", 1).get("stock").getAsInt());
        positive();
        host.settle();
        VTaxiPoints points = (VTaxiPoints) host.top();
        // After the redeem the balance falls from 450 to 50.
        assertTrue(host.await(() -> Host.texts(points).contains("50 puntos"), 10_000));
        points.findViewById(R.id.btnHistorial).performClick();
        host.settle();
        assertTrue(host.await(() -> Host.texts(host.top()).contains("Cuponera de combustible"), 10_000));
    }

    @Test public void aRedeemWithTooFewPointsIsRefusedWithTheBackendsMessage() {
        VCatalogoPremiosList list = catalogue();
        // A ledger entry of -100 lowers the balance from 450 to 350 before the redeem. That is
        // less than the 400 the coupon took in the other test, so the backend refuses the redeem.
        JsonObject spent = new JsonObject();
        spent.addProperty("id_conductor", 7);
        spent.addProperty("name", "Cambio de aceite");
        spent.addProperty("amount", -100);
        backend.db.getAsJsonArray("points_ledger").add(spent);
        android.widget.CheckBox box = checkbox(list, "Cuponera de combustible");
        box.performClick();
        positive();
        assertTrue(host.await(() -> dialogTexts().contains("No tienes puntos suficientes"), 10_000));
        positive();
        // The refusal unticks the box, and the stock stays at 3.
        assertFalse(box.isChecked());
        assertEquals(3, backend.byId("awards", 1).get("stock").getAsInt());
    }

    /**
     * Finds an award row by its checkbox text. An unknown name fails the test with the name as the
     * message.
     */
    private static android.widget.CheckBox checkbox(Activity list, String name) {
        android.view.ViewGroup rows = list.findViewById(R.id.linearLayoutPremios);
        for (int i = 0; i < rows.getChildCount(); i++) {
            android.widget.CheckBox box = rows.getChildAt(i).findViewById(R.id.checkbox_title);
            if (box.getText().toString().equals(name)) return box;
        }
        throw new AssertionError(name);
    }
}
