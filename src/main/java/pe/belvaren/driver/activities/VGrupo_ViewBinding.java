/*
 * Connects VGrupo's annotated view fields and its origin click handler to the views with matching
 * ids under a root view. unbind reverses this and may run only once.
 */
package pe.belvaren.driver.activities;

import acs.Box;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import pe.belvaren.conductor.R;

public class VGrupo_ViewBinding implements Unbinder {
  private VGrupo target;

  private View origenContView;

  public VGrupo_ViewBinding(VGrupo target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public VGrupo_ViewBinding(final VGrupo target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is missing or the view has another type; the description string
    // names the field in that failure.
    target._tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field '_tabs'", TabLayout.class);
    target._box = Utils.findRequiredViewAsType(source, R.id.box, "field '_box'", Box.class);
    target._carrera = Utils.findRequiredViewAsType(source, R.id.carrera, "field '_carrera'", LinearLayout.class);
    target._origen = Utils.findRequiredViewAsType(source, R.id.origen, "field '_origen'", TextView.class);
    target._origen_datos = Utils.findRequiredViewAsType(source, R.id.origen_datos, "field '_origen_datos'", TextView.class);
    target._list = Utils.findRequiredViewAsType(source, R.id.list, "field '_list'", RecyclerView.class);
    target._map_cont = Utils.findRequiredViewAsType(source, R.id.map_cont, "field '_map_cont'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.origen_cont, "method '__origen_cont'");
    origenContView = view;
    // The debouncing listener drops rapid repeat clicks before they reach __origen_cont.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.__origen_cont();
      }
    });
  }

  @Override
  public void unbind() {
    VGrupo target = this.target;
    // target becomes null after the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._tabs = null;
    target._box = null;
    target._carrera = null;
    target._origen = null;
    target._origen_datos = null;
    target._list = null;
    target._map_cont = null;

    // Removing the listener drops the last reference this binding holds to the activity.
    origenContView.setOnClickListener(null);
    origenContView = null;
  }
}
