/*
 * End-to-end tests of driver sign-up, driven through the register screen's three tabs: driver
 * data, vehicle, then photos and terms. Each press of btnNext either moves to the next tab or, on
 * the last tab, submits. The tests then read the backend's stored driver and the app's saved
 * token. Each test starts from the login screen, with fresh state from HostTest.
 */
package pe.belvaren.driver.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonObject;

import host.Host;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import pe.belvaren.conductor.R;
import pe.belvaren.driver.HostTest;

public class VRegisterTest extends HostTest {

    private VRegister openRegister() {
        // Sign-up is only reachable from the login screen, so each test enters through it and
        // waits up to 10 s for VRegister to be on top.
        VLogin login = (VLogin) host.launchApp();
        login.findViewById(R.id.register).performClick();
        assertTrue(host.await(() -> host.top() instanceof VRegister, 10_000));
        return (VRegister) host.top();
    }

    private static void type(VRegister reg, int id, String text) {
        // The text is set directly, with no key events, so only what btnNext validates sees it.
        reg.<EditText>findViewById(id).setText(text);
    }

    private static void next(VRegister reg) {
        reg.findViewById(R.id.btnNext).performClick();
    }

    /** The driver's data, then the vehicle with its colour from the picker, then the photos (the optional antecedentes one or not) and the terms. */
    private void fillAll(VRegister reg, String email, boolean antecedentes) {
        type(reg, R.id.etNombre, "Ana");
        type(reg, R.id.etApellido, "Flores");
        type(reg, R.id.etDni, "47851236");
        type(reg, R.id.etCelular, "934567812");
        type(reg, R.id.etEmail, email);
        type(reg, R.id.etClave, "clave123");
        next(reg);
        assertEquals(View.VISIBLE, reg.findViewById(R.id.llTabVehicle).getVisibility());

        // Position 2 of the brand spinner is the entry the backend later records as "Kia".
        reg.<Spinner>findViewById(R.id.spMarca).setSelection(2);
        type(reg, R.id.etModelo, "Picanto");
        type(reg, R.id.etPlaca, "BCD-456");
        reg.findViewById(R.id.color_btn).performClick();
        // The picker is a DialogFragment, whose transaction runs asynchronously, so settle runs it
        // before the fragment can be looked up.
        host.settle();
        DialogFragment picker = (DialogFragment) reg.getSupportFragmentManager().findFragmentByTag("");
        // The fourth ColorItem found in tree order fills etColor with the value asserted next.
        colorItems(picker.getDialog().getWindow().getDecorView()).get(3).performClick();
        host.settle();
        assertEquals("#FFC0C0C0", reg.<EditText>findViewById(R.id.etColor).getText().toString());
        next(reg);
        assertEquals(View.VISIBLE, reg.findViewById(R.id.llTabPhotos).getVisibility());

        for (int id : new int[]{R.id.foto, R.id.foto_auto, R.id.foto_licencia, R.id.foto_antecedentes, R.id.foto_soat}) {
            // antecedentes is the one optional photo, so false leaves the other four for the
            // submit.
            if (id == R.id.foto_antecedentes && !antecedentes) continue;
            reg.findViewById(id).performClick();
            host.pickImage(reg);
        }
        reg.findViewById(R.id.agree).performClick();
    }

    private static List<View> colorItems(View v) {
        List<View> items = new ArrayList<>();
        // Matching is by simple class name, and the search is depth-first, so the list keeps the
        // picker's on-screen order.
        if (v.getClass().getSimpleName().equals("ColorItem")) items.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) items.addAll(colorItems(((ViewGroup) v).getChildAt(i)));
        }
        return items;
    }

    /** A tap on the link of the terms' text, as a finger lifts over it. */
    private static void tapTermsLink(VRegister reg) {
        TextView t = reg.findViewById(R.id.agree_text);
        // A TextView has no Layout until it is measured and laid out; a fixed 300 px width gives
        // getLayout a result here.
        t.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        t.layout(0, 0, 300, t.getMeasuredHeight());
        Layout layout = t.getLayout();
        // The +2 puts the offset inside the word, so the point falls within the link rather than
        // on its edge.
        int offset = t.getText().toString().indexOf("términos") + 2;
        int line = layout.getLineForOffset(offset);
        float x = layout.getPrimaryHorizontal(offset) + t.getTotalPaddingLeft();
        // The point is at the vertical middle of that line, shifted by the padding, because layout
        // coordinates exclude it.
        float y = (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f + t.getTotalPaddingTop();
        long now = SystemClock.uptimeMillis();
        t.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event comes 50 ms after the down at the same point, which together read as a tap.
        t.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test public void aNewDriverSignsUpWaitsForReviewAndHisPhotosGoUpWithHisToken() {
        VRegister reg = openRegister();
        fillAll(reg, "ana@conductor.example", true);
        tapTermsLink(reg);
        // The tap is handled on the main looper, so it is drained before the started activity is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent terms = shadowOf(Host.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, terms.getAction());
        assertEquals("https://portal.driverapp.example/legal.html", terms.getDataString());

        next(reg);
        assertTrue(host.await(() -> host.top() instanceof ActivityThank, 10_000));
        JsonObject driver = backend.driverByEmail("ana@conductor.example");
        assertEquals("pendiente", driver.get("estado").getAsString());
        assertEquals("Kia", driver.get("marca").getAsString());
        assertEquals("#FFC0C0C0", driver.get("color").getAsString());
        // The saved token must have 36 characters once registration succeeds.
        assertEquals(36, pref().getToken().length());

        // Photos upload after the thank-you screen opens, so the test waits for them separately.
        assertTrue(host.await(() -> driver.has("fotos"), 10_000));
        JsonObject fotos = driver.getAsJsonObject("fotos");
        // All five photos are expected, since fillAll ran with antecedentes set to true.
        assertEquals(5, fotos.size());
        assertTrue(fotos.getAsJsonObject("foto_soat").get("bytes").getAsInt() > 0);
    }

    /** The thank-you screen opens once, when the photos are up. */
    @Test public void withoutTheOptionalAntecedentesPhotoTheOtherFourGoUpAndThanksOpenOnce() {
        VRegister reg = openRegister();
        fillAll(reg, "ana@conductor.example", false);
        next(reg);
        assertTrue(host.await(() -> host.top() instanceof ActivityThank, 10_000));
        JsonObject driver = backend.driverByEmail("ana@conductor.example");
        assertEquals(4, driver.getAsJsonObject("fotos").size());
        host.settle();
        // The extra settle gives any second launch time to happen; exactly one ActivityThank must
        // then exist.
        assertEquals(1, host.activities.stream().filter(a -> a instanceof ActivityThank).count());
        assertTrue(reg.isDestroyed());
    }

    @Test public void aMissingFieldIsRefusedOnItsTabBeforeAnythingIsSent() {
        VRegister reg = openRegister();
        type(reg, R.id.etNombre, "Ana");
        type(reg, R.id.etApellido, "Flores");
        type(reg, R.id.etClave, "clave123");
        type(reg, R.id.etEmail, "ana@conductor.example");
        type(reg, R.id.etCelular, "93456781");
        next(reg);
        // "93456781" has eight digits, so the first tab refuses it, and the vehicle tab stays
        // hidden.
        assertEquals("Ingresa un número de celular válido", reg.<EditText>findViewById(R.id.etCelular).getError().toString());
        assertEquals(View.GONE, reg.findViewById(R.id.llTabVehicle).getVisibility());

        type(reg, R.id.etCelular, "934567812");
        next(reg);
        // The first press moves to the vehicle tab; the second is refused because etModelo is
        // empty.
        next(reg);
        assertEquals("Indica el modelo de tu vehículo", reg.<EditText>findViewById(R.id.etModelo).getError().toString());
        type(reg, R.id.etModelo, "Picanto");
        next(reg);
        // One press reaches the photos tab; the next is refused because no profile photo was
        // picked.
        next(reg);
        host.settle();
        assertTrue(dialogTexts().contains("Debes elegir una foto para tu perfil"));
        // The driver list still holds 3 entries, so no refused step created an account.
        assertEquals(3, backend.db.getAsJsonArray("drivers").size());
    }

    @Test public void aTakenEmailIsRefusedWithTheBackendsMessage() {
        VRegister reg = openRegister();
        // The backend already has an account with this email, so the submit fails after the
        // request is sent.
        fillAll(reg, "carlos@conductor.example", true);
        next(reg);
        assertTrue(host.await(() -> dialogTexts().contains("Ya existe una cuenta con ese correo"), 10_000));
        assertEquals(VRegister.class, host.top().getClass());
        // A refused sign-up must leave the stored token unset.
        assertEquals("", pref().getToken());
        assertEquals(3, backend.db.getAsJsonArray("drivers").size());
    }
}
