/*
 * Inflates or wraps the r_historial_race layout and keeps references to its views, so callers read
 * them as fields instead of searching by id. Both inflate overloads end in bind. bind looks up
 * each required id in a fixed order, then either builds the instance through the private
 * constructor or throws an exception naming the first id it could not find. Of the fourteen public
 * fields, cont is the CardView root itself and the rest are descendants. Every field is final and
 * set once, so a binding stays tied to the one view tree it was built from.
 */
package pe.belvaren.conductor.databinding;

import acs.Text;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pe.belvaren.conductor.R;

public final class RHistorialRaceBinding implements ViewBinding {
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
   * Not found by id: bind fills it with the root cast to CardView, so it is the same object as
   * rootView.
   */
  @NonNull
  public final CardView cont;

  /**
   * Typed as Text. The assignment in bind casts whatever view carries R.id.creator_race to this
   * class, so a view of another class under that id makes bind fail with a ClassCastException.
   */
  @NonNull
  public final Text creatorRace;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView distanceAndTime;

  @NonNull
  public final TextView dst;

  @NonNull
  public final TextView idSystemText;

  @NonNull
  public final Text msgLlamativoDriver;

  @NonNull
  public final TextView org;

  /**
   * Also typed as Text, so the view under R.id.state must be of that class for bind to succeed.
   */
  @NonNull
  public final Text state;

  @NonNull
  public final TextView total;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private RHistorialRaceBinding(@NonNull CardView rootView, @NonNull LinearLayout boxCarSeat,
      @NonNull LinearLayout boxCraftech, @NonNull LinearLayout boxMsgLlamativoDriver,
      @NonNull TextView civ, @NonNull CardView cont, @NonNull Text creatorRace,
      @NonNull TextView date, @NonNull TextView distanceAndTime, @NonNull TextView dst,
      @NonNull TextView idSystemText, @NonNull Text msgLlamativoDriver, @NonNull TextView org,
      @NonNull Text state, @NonNull TextView total) {
    this.rootView = rootView;
    this.boxCarSeat = boxCarSeat;
    this.boxCraftech = boxCraftech;
    this.boxMsgLlamativoDriver = boxMsgLlamativoDriver;
    this.civ = civ;
    this.cont = cont;
    this.creatorRace = creatorRace;
    this.date = date;
    this.distanceAndTime = distanceAndTime;
    this.dst = dst;
    this.idSystemText = idSystemText;
    this.msgLlamativoDriver = msgLlamativoDriver;
    this.org = org;
    this.state = state;
    this.total = total;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RHistorialRaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RHistorialRaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutParams can be built from the root's layout attributes.
    // Attach is always false here, so the view is added once, below, under the caller's flag.
    View root = inflater.inflate(R.layout.r_historial_race, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly. The
    // binding is returned in both cases.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RHistorialRaceBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A failed lookup breaks out of this block with id still holding the id that failed. Only a
    // run where every view is found reaches the return inside it.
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

      // The root is cast instead of looked up, because findChildViewById searches only below the
      // root, never the root itself. A root that is not a CardView throws ClassCastException here,
      // not the missing-view exception.
      CardView cont = (CardView) rootView;

      id = R.id.creator_race;
      Text creatorRace = ViewBindings.findChildViewById(rootView, id);
      if (creatorRace == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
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

      id = R.id.id_system_text;
      TextView idSystemText = ViewBindings.findChildViewById(rootView, id);
      if (idSystemText == null) {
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

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      return new RHistorialRaceBinding((CardView) rootView, boxCarSeat, boxCraftech,
          boxMsgLlamativoDriver, civ, cont, creatorRace, date, distanceAndTime, dst, idSystemText,
          msgLlamativoDriver, org, state, total);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so a missing date gives a message ending in id/date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
