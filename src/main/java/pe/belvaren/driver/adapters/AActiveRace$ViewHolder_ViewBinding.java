/*
 * Finds every view field of an AActiveRace row holder in the row's layout, and nulls them all
 * again on unbind. The constructor fills the fields that the holder's setup later writes to. No
 * click handlers are attached here, because the adapter sets the row listener itself. After
 * unbind, every field is null and this instance cannot be unbound a second time.
 */
package pe.belvaren.driver.adapters;

import acs.Text;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pe.belvaren.conductor.R;

public class AActiveRace$ViewHolder_ViewBinding implements Unbinder {
  private AActiveRace.ViewHolder target;

  /**
   * Each lookup is required. If the row layout lacks one of these ids, construction fails with an
   * error that names the field, and no null field is left for setup to hit.
   */
  @UiThread
  public AActiveRace$ViewHolder_ViewBinding(AActiveRace.ViewHolder target, View source) {
    this.target = target;

    // _cont, _direcciones and _loading are found as plain View, with no cast.
    target._cont = Utils.findRequiredView(source, R.id.cont, "field '_cont'");
    target._direcciones = Utils.findRequiredView(source, R.id.direcciones, "field '_direcciones'");
    // The typed lookups also cast, so a view of another class fails here. _state and
    // _msg_llamativo_driver must be the acs Text class, since setup calls setBgColor on _state.
    target._org = Utils.findRequiredViewAsType(source, R.id.org, "field '_org'", TextView.class);
    target._dst = Utils.findRequiredViewAsType(source, R.id.dst, "field '_dst'", TextView.class);
    target._state = Utils.findRequiredViewAsType(source, R.id.state, "field '_state'", Text.class);
    target._time = Utils.findRequiredViewAsType(source, R.id.time, "field '_time'", TextView.class);
    target._loading = Utils.findRequiredView(source, R.id.loading, "field '_loading'");
    target._idServicio = Utils.findRequiredViewAsType(source, R.id.idServicio, "field '_idServicio'", TextView.class);
    target._tv_comentario_conductor = Utils.findRequiredViewAsType(source, R.id.tv_comentario_conductor, "field '_tv_comentario_conductor'", TextView.class);
    target._text_comentario_cond = Utils.findRequiredViewAsType(source, R.id.text_comentario_cond, "field '_text_comentario_cond'", TextView.class);
    target._msg_llamativo_driver = Utils.findRequiredViewAsType(source, R.id.msg_llamativo_driver, "field '_msg_llamativo_driver'", Text.class);
    target._box_msg_llamativo_driver = Utils.findRequiredViewAsType(source, R.id.box_msg_llamativo_driver, "field '_box_msg_llamativo_driver'", LinearLayout.class);
    target._creator_race = Utils.findRequiredViewAsType(source, R.id.creator_race, "field '_creator_race'", TextView.class);
    target._civ = Utils.findRequiredViewAsType(source, R.id.civ, "field '_civ'", TextView.class);
    target._id_system_text = Utils.findRequiredViewAsType(source, R.id.id_system_text, "field '_id_system_text'", TextView.class);
    target._distance_and_time = Utils.findRequiredViewAsType(source, R.id.distance_and_time, "field '_distance_and_time'", TextView.class);
    target._box_craftech = Utils.findRequiredViewAsType(source, R.id.box_craftech, "field '_box_craftech'", LinearLayout.class);
    target._box_car_seat = Utils.findRequiredViewAsType(source, R.id.box_car_seat, "field '_box_car_seat'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local so that the instance field can be nulled before the holder's
    // fields are cleared; a repeated call finds it null and throws.
    AActiveRace.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._cont = null;
    target._direcciones = null;
    target._org = null;
    target._dst = null;
    target._state = null;
    target._time = null;
    target._loading = null;
    target._idServicio = null;
    target._tv_comentario_conductor = null;
    target._text_comentario_cond = null;
    target._msg_llamativo_driver = null;
    target._box_msg_llamativo_driver = null;
    target._creator_race = null;
    target._civ = null;
    target._id_system_text = null;
    target._distance_and_time = null;
    target._box_craftech = null;
    target._box_car_seat = null;
  }
}
