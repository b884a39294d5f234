/*
 * Connects the ubicar_mapa view in VSearch's layout to its __ubicar_mapa handler, and detaches the
 * handler on unbind.
 */
package pe.belvaren.driver.activities.maps;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pe.belvaren.conductor.R;

public class VSearch_ViewBinding implements Unbinder {
  private VSearch target;

  private View viewUbicarMapa;

  @UiThread
  public VSearch_ViewBinding(VSearch target) {
    // With no source view given, lookups start from the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VSearch_ViewBinding(final VSearch target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ubicar_mapa, "method '__ubicar_mapa'");
    viewUbicarMapa = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap opens the picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.__ubicar_mapa();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewUbicarMapa.setOnClickListener(null);
    viewUbicarMapa = null;
  }
}
