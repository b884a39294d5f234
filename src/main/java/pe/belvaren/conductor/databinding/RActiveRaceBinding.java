/*
 * Binds a card layout whose CardView root holds seventeen child views found by id, plus the root
 * again as cont. Inflation builds the tree, attaches it only on request, and passes it to bind,
 * which looks up the children one by one, stops at the first absent id, and otherwise casts the
 * root and fills every field through the private constructor. Three children are typed as
 * acs.Text, so the layout must hold views of that type under those ids.
 */
package pe.belvaren.conductor.databinding;

import acs.Text;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pe.belvaren.conductor.R;

public final class RActiveRaceBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout boxCarSeat;

  @NonNull
  public final LinearLayout boxCraftech;

  @NonNull
  public final LinearLayout boxMsgLlamativoDriver;

  @NonNull
  public final TextView civ;

  /**
   * Refers to the same object as the root: bind takes it from rootView by a cast, not from a
   * lookup, so it can never be reported missing.
   */
  @NonNull
  public final CardView cont;

  /**
   * Like msgLlamativoDriver and state, typed as acs.Text; a view of another class under
   * creator_race makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final Text creatorRace;

  @NonNull
  public final RelativeLayout direcciones;

  @NonNull
  public final TextView distanceAndTime;

  @NonNull
  public final TextView dst;

  @NonNull
  public final TextView idServicio;

  @NonNull
  public final TextView idSystemText;

  @NonNull
  public final FrameLayout loading;

  @NonNull
  public final Text msgLlamativoDriver;

  @NonNull
  public final TextView org;

  @NonNull
  public final Text state;

  @NonNull
  public final TextView textComentarioCond;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tvComentarioConductor;

  /**
   * Private, so instances come only from bind, which passes the arguments in field order as
   * non-null views.
   */
  private RActiveRaceBinding(@NonNull CardView rootView, @NonNull LinearLayout boxCarSeat,
      @NonNull LinearLayout boxCraftech, @NonNull LinearLayout boxMsgLlamativoDriver,
      @NonNull TextView civ, @NonNull CardView cont, @NonNull Text creatorRace,
      @NonNull RelativeLayout direcciones, @NonNull TextView distanceAndTime, @NonNull TextView dst,
      @NonNull TextView idServicio, @NonNull TextView idSystemText, @NonNull FrameLayout loading,
      @NonNull Text msgLlamativoDriver, @NonNull TextView org, @NonNull Text state,
      @NonNull TextView textComentarioCond, @NonNull TextView time,
      @NonNull TextView tvComentarioConductor) {
    this.rootView = rootView;
    this.boxCarSeat = boxCarSeat;
    this.boxCraftech = boxCraftech;
    this.boxMsgLlamativoDriver = boxMsgLlamativoDriver;
    this.civ = civ;
    this.cont = cont;
    this.creatorRace = creatorRace;
    this.direcciones = direcciones;
    this.distanceAndTime = distanceAndTime;
    this.dst = dst;
    this.idServicio = idServicio;
    this.idSystemText = idSystemText;
    this.loading = loading;
    this.msgLlamativoDriver = msgLlamativoDriver;
    this.org = org;
    this.state = state;
    this.textComentarioCond = textComentarioCond;
    this.time = time;
    this.tvComentarioConductor = tvComentarioConductor;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RActiveRaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout parameters from a container and is not attached;
    // callers add it themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RActiveRaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching is left to addView below, which throws
    // when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.r_active_race, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RActiveRaceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order from box_car_seat to tv_comentario_conductor; each sets id first,
    // so a break leaves id at the failing view, e.g. with civ and dst both missing the message
    // names civ.
    missingId: {
      id = R.id.box_car_seat;
      LinearLayout boxCarSeat = ViewBindings.findChildViewById(rootView, id);
      if (boxCarSeat == null) {
        break missingId;
      }

      id = R.id.box_craftech;
      LinearLayout boxCraftech = ViewBindings.findChildViewById(rootView, id);
      if (boxCraftech == null) {
        break missingId;
      }

      id = R.id.box_msg_llamativo_driver;
      LinearLayout boxMsgLlamativoDriver = ViewBindings.findChildViewById(rootView, id);
      if (boxMsgLlamativoDriver == null) {
        break missingId;
      }

      id = R.id.civ;
      TextView civ = ViewBindings.findChildViewById(rootView, id);
      if (civ == null) {
        break missingId;
      }

      // This cast sits between the civ and creator_race lookups and cannot break the block; with
      // civ missing the missing-view error is thrown first, but once the first four lookups pass,
      // a non-CardView root fails here with ClassCastException.
      CardView cont = (CardView) rootView;

      id = R.id.creator_race;
      Text creatorRace = ViewBindings.findChildViewById(rootView, id);
      if (creatorRace == null) {
        break missingId;
      }

      id = R.id.direcciones;
      RelativeLayout direcciones = ViewBindings.findChildViewById(rootView, id);
      if (direcciones == null) {
        break missingId;
      }

      id = R.id.distance_and_time;
      TextView distanceAndTime = ViewBindings.findChildViewById(rootView, id);
      if (distanceAndTime == null) {
        break missingId;
      }

      id = R.id.dst;
      TextView dst = ViewBindings.findChildViewById(rootView, id);
      if (dst == null) {
        break missingId;
      }

      id = R.id.idServicio;
      TextView idServicio = ViewBindings.findChildViewById(rootView, id);
      if (idServicio == null) {
        break missingId;
      }

      id = R.id.id_system_text;
      TextView idSystemText = ViewBindings.findChildViewById(rootView, id);
      if (idSystemText == null) {
        break missingId;
      }

      id = R.id.loading;
      FrameLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.msg_llamativo_driver;
      Text msgLlamativoDriver = ViewBindings.findChildViewById(rootView, id);
      if (msgLlamativoDriver == null) {
        break missingId;
      }

      id = R.id.org;
      TextView org = ViewBindings.findChildViewById(rootView, id);
      if (org == null) {
        break missingId;
      }

      id = R.id.state;
      Text state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.text_comentario_cond;
      TextView textComentarioCond = ViewBindings.findChildViewById(rootView, id);
      if (textComentarioCond == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_comentario_conductor;
      TextView tvComentarioConductor = ViewBindings.findChildViewById(rootView, id);
      if (tvComentarioConductor == null) {
        break missingId;
      }

      // The same root object goes in as both rootView and cont.
      return new RActiveRaceBinding((CardView) rootView, boxCarSeat, boxCraftech,
          boxMsgLlamativoDriver, civ, cont, creatorRace, direcciones, distanceAndTime, dst,
          idServicio, idSystemText, loading, msgLlamativoDriver, org, state, textComentarioCond,
          time, tvComentarioConductor);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message, and throws Resources.NotFoundException if the id
    // has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
