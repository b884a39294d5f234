/*
 * Connects the map button of a VAutocomplete to its __ubicar_mapa handler through a debouncing
 * click listener and removes that connection in unbind; the one-argument constructor searches the
 * activity's whole decor view.
 */
package pe.belvaren.driver.activities.maps;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pe.belvaren.conductor.R;

public class VAutocomplete_ViewBinding implements Unbinder {
  private VAutocomplete target;

  private View viewUbicarMapa;

  public VAutocomplete_ViewBinding(VAutocomplete target) {
    this(target, target.getWindow().getDecorView());
  }

  public VAutocomplete_ViewBinding(final VAutocomplete target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ubicar_mapa, "method '__ubicar_mapa'");
    viewUbicarMapa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.__ubicar_mapa();
      }
    });
  }

  @Override
  public void unbind() {
    // unbind may run only once: target is nulled here, so a second call throws, and the click
    // listener is removed so the view no longer calls back.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewUbicarMapa.setOnClickListener(null);
    viewUbicarMapa = null;
  }
}
