/*
 * Binds VChoosePoint's map container and ready button into its fields by id, throwing with the
 * field name if a required view is missing, and routes debounced clicks on the ready button to
 * __ready.
 */
package pe.belvaren.driver.activities.maps;

import acs.utils.AcsButton;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pe.belvaren.conductor.R;

public class VChoosePoint_ViewBinding implements Unbinder {
  private VChoosePoint target;

  private View viewReady;

  public VChoosePoint_ViewBinding(VChoosePoint target) {
    this(target, target.getWindow().getDecorView());
  }

  public VChoosePoint_ViewBinding(final VChoosePoint target, View source) {
    this.target = target;

    View view;
    target._map_cont = Utils.findRequiredViewAsType(source, R.id.map_cont, "field '_map_cont'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ready, "field '_ready' and method '__ready'");
    target._ready = Utils.castView(view, R.id.ready, "field '_ready'", AcsButton.class);
    viewReady = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.__ready();
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied to a local so the activity's fields can still be cleared after this.target
    // is nulled; a second unbind finds null and throws.
    VChoosePoint target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._map_cont = null;
    target._ready = null;

    // Removing the listener keeps the button from calling __ready on an unbound activity.
    viewReady.setOnClickListener(null);
    viewReady = null;
  }
}
