/*
 * Connects VSplash's views to its fields by id and routes clicks on the retry and refresh buttons
 * to __retrying and __btn_refresh; unbind undoes both and may run only once.
 */
package pe.belvaren.driver.activities;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pe.belvaren.conductor.R;

public class VSplash_ViewBinding implements Unbinder {
  private VSplash target;

  private View retryingView;

  private View btnRefreshView;

  public VSplash_ViewBinding(VSplash target) {
    // With no explicit root, views are looked up in the window's decor view, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public VSplash_ViewBinding(final VSplash target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, so a layout mismatch
    // fails at bind time.
    target._message = Utils.findRequiredViewAsType(source, R.id.message, "field '_message'", TextView.class);
    view = Utils.findRequiredView(source, R.id.retrying, "field '_retrying' and method '__retrying'");
    target._retrying = Utils.castView(view, R.id.retrying, "field '_retrying'", Button.class);
    retryingView = view;
    // The debouncing listener drops taps that arrive before the main thread re-enables it, so a
    // quick double tap calls go() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.__retrying();
      }
    });
    target._beta = Utils.findRequiredViewAsType(source, R.id.beta, "field '_beta'", TextView.class);
    target._version = Utils.findRequiredViewAsType(source, R.id.version, "field '_version'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnRefresh, "field '_btnRefresh' and method '__btn_refresh'");
    target._btnRefresh = Utils.castView(view, R.id.btnRefresh, "field '_btnRefresh'", Button.class);
    btnRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.__btn_refresh();
      }
    });
  }

  @Override
  public void unbind() {
    VSplash target = this.target;
    // Clearing target first makes a second unbind throw instead of touching fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._message = null;
    target._retrying = null;
    target._beta = null;
    target._version = null;
    target._btnRefresh = null;

    // Removing the listeners drops their references to the activity.
    retryingView.setOnClickListener(null);
    retryingView = null;
    btnRefreshView.setOnClickListener(null);
    btnRefreshView = null;
  }
}
