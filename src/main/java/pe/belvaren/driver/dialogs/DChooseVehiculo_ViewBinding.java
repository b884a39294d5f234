/*
 * Connects DChooseVehiculo to its layout. The box and list views are looked up by id into the
 * dialog's fields, and taps on the close view run __close. unbind clears both fields and the
 * listener, and fails if called a second time.
 */
package pe.belvaren.driver.dialogs;

import acs.utils.AcsBox;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pe.belvaren.conductor.R;

public class DChooseVehiculo_ViewBinding implements Unbinder {
    private DChooseVehiculo target;
    private View viewClose;

    @UiThread
    public DChooseVehiculo_ViewBinding(DChooseVehiculo target) {
        // Uses the window's decor view, which holds the dialog's views only after setContentView
        // has run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DChooseVehiculo_ViewBinding(final DChooseVehiculo target, View source) {
        this.target = target;

        View view;
        // A missing id, or a view of another type, throws with the quoted member name in the
        // message.
        target._box = Utils.findRequiredViewAsType(source, R.id.box, "field '_box'", AcsBox.class);
        target._list = Utils.findRequiredViewAsType(source, R.id.list, "field '_list'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.close, "method '__close'");
        viewClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.__close();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DChooseVehiculo target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target._box = null;
        target._list = null;

        viewClose.setOnClickListener(null);
        viewClose = null;
    }
}
