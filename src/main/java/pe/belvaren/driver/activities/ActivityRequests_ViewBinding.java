/*
 * Connects ActivityRequests to its layout. It looks up each required view by id, assigns it to the
 * activity's fields, and routes clicks on the circle to __circle and on the reject view to
 * __reject through debouncing listeners. unbind clears those fields and listeners and can run only
 * once.
 */
package pe.belvaren.driver.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import at.grabner.circleprogress.CircleProgressView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pe.belvaren.conductor.R;

public class ActivityRequests_ViewBinding implements Unbinder {
  private ActivityRequests target;

  private View circleView;

  private View rejectView;

  public ActivityRequests_ViewBinding(ActivityRequests target) {
    // Binds against the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityRequests_ViewBinding(final ActivityRequests target, View source) {
    this.target = target;

    View view;
    target._type_service = Utils.findRequiredViewAsType(source, R.id.type_service, "field '_type_service'", TextView.class);
    target._distancia = Utils.findRequiredViewAsType(source, R.id.distancia, "field '_distancia'", TextView.class);
    target._address = Utils.findRequiredViewAsType(source, R.id.address, "field '_address'", TextView.class);
    target._name = Utils.findRequiredViewAsType(source, R.id.name, "field '_name'", TextView.class);
    // The circle is both a field and a click target, so it is looked up once, cast for the field,
    // and kept in circleView for unbind.
    view = Utils.findRequiredView(source, R.id.circle, "field '_circle' and method '__circle'");
    target._circle = Utils.castView(view, R.id.circle, "field '_circle'", CircleProgressView.class);
    circleView = view;
    // The debouncing listener ignores further clicks on bound views until the main thread runs
    // again, so a quick double tap does not answer two queued races.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.__circle();
      }
    });
    target._map = Utils.findRequiredViewAsType(source, R.id.map, "field '_map'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.reject, "method '__reject'");
    rejectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.__reject();
      }
    });
  }

  @Override
  public void unbind() {
    ActivityRequests target = this.target;
    // The first unbind nulls target, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._type_service = null;
    target._distancia = null;
    target._address = null;
    target._name = null;
    target._circle = null;
    target._map = null;

    // Listeners are removed so the views no longer hold references back to the activity.
    circleView.setOnClickListener(null);
    circleView = null;
    rejectView.setOnClickListener(null);
    rejectView = null;
  }
}
