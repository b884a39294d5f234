/*
 * Binds the views of an AGrupoCarrera row holder and sends taps on its cont view to the holder's
 * __cont handler; unbind undoes both.
 */
package pe.belvaren.driver.adapters;

import acs.Text;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pe.belvaren.conductor.R;

public class AGrupoCarrera$ViewHolder_ViewBinding implements Unbinder {
  private AGrupoCarrera.ViewHolder target;

  private View viewCont;

  @UiThread
  public AGrupoCarrera$ViewHolder_ViewBinding(final AGrupoCarrera.ViewHolder target, View source) {
    this.target = target;

    View view;
    // The cont view is both a field and the click target. It is also kept in viewCont so its
    // listener can be detached after the holder's fields are nulled.
    view = Utils.findRequiredView(source, R.id.cont, "field '_cont' and method '__cont'");
    target._cont = view;
    viewCont = view;
    // The debouncing listener lets one tap through until the current click has been handled, so a
    // double tap does not start two race requests in __cont.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.__cont();
      }
    });
    target._dst = Utils.findRequiredViewAsType(source, R.id.dst, "field '_dst'", TextView.class);
    target._info = Utils.findRequiredViewAsType(source, R.id.info, "field '_info'", TextView.class);
    target._orden = Utils.findRequiredViewAsType(source, R.id.orden, "field '_orden'", Text.class);
    target._state = Utils.findRequiredViewAsType(source, R.id.state, "field '_state'", Text.class);
    target._loading = Utils.findRequiredView(source, R.id.loading, "field '_loading'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AGrupoCarrera.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any later unbind call throw.
    this.target = null;

    target._cont = null;
    target._dst = null;
    target._info = null;
    target._orden = null;
    target._state = null;
    target._loading = null;

    viewCont.setOnClickListener(null);
    viewCont = null;
  }
}
