/*
 * Connects DChooseDates to its layout. The calendar view is looked up by id into the dialog's
 * field. Taps on cancel and overlay are routed to __cancel, and taps on accept to __accept. unbind
 * reverses this by clearing the field and every listener, and may run only once.
 */
package pe.belvaren.driver.dialogs;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.archit.calendardaterangepicker.customviews.DateRangeCalendarView;

import pe.belvaren.conductor.R;

public class DChooseDates_ViewBinding implements Unbinder {
    private DChooseDates target;
    private View viewCancel;
    private View viewOverlay;
    private View viewAccept;

    @UiThread
    public DChooseDates_ViewBinding(DChooseDates target) {
        // Searches the window's decor view, so the dialog's content view must already be set when
        // this runs; DChooseDates ensures this by binding after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DChooseDates_ViewBinding(final DChooseDates target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing from the layout or the view has another type; the quoted
        // text names the member in that error.
        target._calendar = Utils.findRequiredViewAsType(source, R.id.calendar, "field '_calendar'", DateRangeCalendarView.class);
        view = Utils.findRequiredView(source, R.id.cancel, "method '__cancel'");
        viewCancel = view;
        // The debouncing listener ignores further taps until the main thread has handled the
        // current one, so a quick double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.__cancel();
            }
        });
        view = Utils.findRequiredView(source, R.id.overlay, "method '__cancel'");
        viewOverlay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.__cancel();
            }
        });
        view = Utils.findRequiredView(source, R.id.accept, "method '__accept'");
        viewAccept = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.__accept();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DChooseDates target = this.target;
        // A second unbind finds target null and fails here instead of touching views that were
        // already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target._calendar = null;

        viewCancel.setOnClickListener(null);
        viewCancel = null;
        viewOverlay.setOnClickListener(null);
        viewOverlay = null;
        viewAccept.setOnClickListener(null);
        viewAccept = null;
    }
}
