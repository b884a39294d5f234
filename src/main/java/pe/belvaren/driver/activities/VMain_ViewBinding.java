/*
 * ButterKnife binding for VMain: the constructor looks up the lock into VMain._lock and attaches a
 * debounced click on the __location view that calls VMain.__location; unbind reverses both.
 */
package pe.belvaren.driver.activities;

import acs.utils.AcsLock;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pe.belvaren.conductor.R;

/**
 * Binds VMain's lock and its recentre click; each required view must exist in the layout, or
 * construction throws.
 */
public class VMain_ViewBinding implements Unbinder {
  private VMain target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View __locationView;

  public VMain_ViewBinding(VMain target) {
    this(target, target.getWindow().getDecorView());
  }

  public VMain_ViewBinding(final VMain target, View source) {
    this.target = target;

    View view;
    target._lock = Utils.findRequiredViewAsType(source, R.id.lock, "field '_lock'", AcsLock.class);
    view = Utils.findRequiredView(source, R.id.__location, "method '__location'");
    __locationView = view;
    // The debouncing listener ignores a click that arrives right after another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.__location();
      }
    });
  }

  @Override
  public void unbind() {
    VMain target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._lock = null;

    __locationView.setOnClickListener(null);
    __locationView = null;
  }
}
