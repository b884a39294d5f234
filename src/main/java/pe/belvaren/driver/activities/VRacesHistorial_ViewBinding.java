/*
 * Connects VRacesHistorial's annotated fields to views in a given root and routes clicks on the
 * date container to the activity's __dates_cont method. Clicks go through ButterKnife's debouncing
 * listener, so rapid repeat taps are dropped. unbind clears the fields and the listener and may be
 * called only once.
 */
package pe.belvaren.driver.activities;

import acs.utils.AcsBox;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pe.belvaren.conductor.R;

public class VRacesHistorial_ViewBinding implements Unbinder {
  private VRacesHistorial target;

  /**
   * Kept so unbind can detach the click listener from the same view that received it.
   */
  private View viewDatesCont;

  public VRacesHistorial_ViewBinding(VRacesHistorial target) {
    // With no explicit root, the window's decor view is searched, so the activity's content must
    // be set first.
    this(target, target.getWindow().getDecorView());
  }

  public VRacesHistorial_ViewBinding(final VRacesHistorial target, View source) {
    this.target = target;

    View view;
    // The required lookups throw when the id is missing or the view has another type; the last
    // argument is the name used in that error.
    target._box = Utils.findRequiredViewAsType(source, R.id.box, "field '_box'", AcsBox.class);
    target._dates = Utils.findRequiredViewAsType(source, R.id.dates, "field '_dates'", TextView.class);
    target._list = Utils.findRequiredViewAsType(source, R.id.list, "field '_list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.dates_cont, "method '__dates_cont'");
    viewDatesCont = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.__dates_cont();
      }
    });
  }

  @Override
  public void unbind() {
    VRacesHistorial target = this.target;
    // A second unbind throws, since the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._box = null;
    target._dates = null;
    target._list = null;

    viewDatesCont.setOnClickListener(null);
    viewDatesCont = null;
  }
}
