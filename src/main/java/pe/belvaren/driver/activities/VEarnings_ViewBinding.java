/*
 * Binds the views of `VEarnings` in ButterKnife style. The constructor looks up each required view
 * by id, checks its type and assigns it to the matching field. It also wires a click on the dates
 * container to `__dates_cont`. `unbind` clears those fields and removes the click listener.
 * Because it also clears `target`, a second `unbind` throws.
 */
package pe.belvaren.driver.activities;

import acs.utils.AcsBox;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;

import pe.belvaren.conductor.R;

public class VEarnings_ViewBinding implements Unbinder {
  private VEarnings target;

  /**
   * Kept only so that `unbind` can detach the click listener from it.
   */
  private View viewDatesCont;

  public VEarnings_ViewBinding(VEarnings target) {
    // Without an explicit root, the activity window's decor view is searched for all the ids.
    this(target, target.getWindow().getDecorView());
  }

  public VEarnings_ViewBinding(final VEarnings target, View source) {
    this.target = target;

    View view;
    // A missing view or one of another type raises an error naming the field, so a layout without
    // one of these ids fails at bind time.
    target._box = Utils.findRequiredViewAsType(source, R.id.box, "field '_box'", AcsBox.class);
    target._dates = Utils.findRequiredViewAsType(source, R.id.dates, "field '_dates'", TextView.class);
    target._chart = Utils.findRequiredViewAsType(source, R.id.chart, "field '_chart'", BarChart.class);
    target._total = Utils.findRequiredViewAsType(source, R.id.total, "field '_total'", TextView.class);
    target._commission = Utils.findRequiredViewAsType(source, R.id.commission, "field '_commission'", TextView.class);
    target._gain = Utils.findRequiredViewAsType(source, R.id.gain, "field '_gain'", TextView.class);
    target._list = Utils.findRequiredViewAsType(source, R.id.list, "field '_list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.dates_cont, "method '__dates_cont'");
    viewDatesCont = view;
    // The debouncing listener drops further clicks until the current one has been handled, so
    // rapid taps do not open several date dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.__dates_cont();
      }
    });
  }

  @Override
  public void unbind() {
    VEarnings target = this.target;
    // `target` doubles as the "still bound" flag: it is cleared below, so a repeated call lands
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._box = null;
    target._dates = null;
    target._chart = null;
    target._total = null;
    target._commission = null;
    target._gain = null;
    target._list = null;

    // Detaching the listener stops a late click from calling `__dates_cont` on an activity that is
    // being torn down.
    viewDatesCont.setOnClickListener(null);
    viewDatesCont = null;
  }
}
