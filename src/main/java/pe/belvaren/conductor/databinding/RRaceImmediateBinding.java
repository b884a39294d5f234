/*
 * Inflates or wraps the r_race_immediate layout, a CardView root, and exposes seventeen final view
 * fields, one of which (card) is the root itself. Both inflate overloads lead to bind. bind finds
 * each required view by id in a fixed order, then builds the instance through the private
 * constructor or throws an exception naming the first id that was absent. The fields mix text
 * views, layouts, an image view and an AcsButton, and each lookup's assignment casts to the
 * declared type. A layout that puts a different class under one of these ids therefore fails in
 * bind.
 */
package pe.belvaren.conductor.databinding;

import acs.utils.AcsButton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pe.belvaren.conductor.R;

public final class RRaceImmediateBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout boxCarSeat;

  /**
   * Declared as AcsButton. bind casts the view found under R.id.btnDetail to this class, so
   * another class there ends in a ClassCastException.
   */
  @NonNull
  public final AcsButton btnDetail;

  /**
   * Same object as rootView: bind sets it from the root, not from a child lookup.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final TextView dst;

  @NonNull
  public final TextView empresa;

  /**
   * A LinearLayout container. The view under R.id.estrellas_box must be a LinearLayout or a
   * subclass.
   */
  @NonNull
  public final LinearLayout estrellasBox;

  @NonNull
  public final TextView formaPago;

  @NonNull
  public final TextView horaSolicitud;

  @NonNull
  public final TextView idRace;

  @NonNull
  public final TextView locationDistance;

  @NonNull
  public final TextView locationDuration;

  @NonNull
  public final TextView org;

  @NonNull
  public final TextView pasajero;

  @NonNull
  public final TextView precio;

  /**
   * An ImageView, unlike the text fields around it. The view under R.id.semaforo must be an
   * ImageView or a subclass for the cast in bind.
   */
  @NonNull
  public final ImageView semaforo;

  @NonNull
  public final TextView tarifaConductor;

  @NonNull
  public final TextView typeService;

  /**
   * Private. bind is the only caller, and it calls only after every lookup returned non-null.
   */
  private RRaceImmediateBinding(@NonNull CardView rootView, @NonNull LinearLayout boxCarSeat,
      @NonNull AcsButton btnDetail, @NonNull CardView card, @NonNull TextView dst,
      @NonNull TextView empresa, @NonNull LinearLayout estrellasBox, @NonNull TextView formaPago,
      @NonNull TextView horaSolicitud, @NonNull TextView idRace, @NonNull TextView locationDistance,
      @NonNull TextView locationDuration, @NonNull TextView org, @NonNull TextView pasajero,
      @NonNull TextView precio, @NonNull ImageView semaforo, @NonNull TextView tarifaConductor,
      @NonNull TextView typeService) {
    this.rootView = rootView;
    this.boxCarSeat = boxCarSeat;
    this.btnDetail = btnDetail;
    this.card = card;
    this.dst = dst;
    this.empresa = empresa;
    this.estrellasBox = estrellasBox;
    this.formaPago = formaPago;
    this.horaSolicitud = horaSolicitud;
    this.idRace = idRace;
    this.locationDistance = locationDistance;
    this.locationDuration = locationDuration;
    this.org = org;
    this.pasajero = pasajero;
    this.precio = precio;
    this.semaforo = semaforo;
    this.tarifaConductor = tarifaConductor;
    this.typeService = typeService;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RRaceImmediateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RRaceImmediateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutParams come from the layout's root attributes. Attaching
    // is left to the flag check below, so the view is never added twice.
    View root = inflater.inflate(R.layout.r_race_immediate, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RRaceImmediateBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Every failed check breaks here with id left on the failed lookup. Only a complete pass
    // reaches the return inside the block.
    missingId: {
      id = R.id.box_car_seat;
      LinearLayout boxCarSeat = ViewBindings.findChildViewById(rootView, id);
      if (boxCarSeat == null) {
        break missingId;
      }

      id = R.id.btnDetail;
      AcsButton btnDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnDetail == null) {
        break missingId;
      }

      // Taken from the root by cast, because findChildViewById looks only below the root. This
      // step sets no id, so a root that is not a CardView throws ClassCastException instead of the
      // missing-view message.
      CardView card = (CardView) rootView;

      id = R.id.dst;
      TextView dst = ViewBindings.findChildViewById(rootView, id);
      if (dst == null) {
        break missingId;
      }

      id = R.id.empresa;
      TextView empresa = ViewBindings.findChildViewById(rootView, id);
      if (empresa == null) {
        break missingId;
      }

      id = R.id.estrellas_box;
      LinearLayout estrellasBox = ViewBindings.findChildViewById(rootView, id);
      if (estrellasBox == null) {
        break missingId;
      }

      id = R.id.forma_pago;
      TextView formaPago = ViewBindings.findChildViewById(rootView, id);
      if (formaPago == null) {
        break missingId;
      }

      id = R.id.hora_solicitud;
      TextView horaSolicitud = ViewBindings.findChildViewById(rootView, id);
      if (horaSolicitud == null) {
        break missingId;
      }

      id = R.id.id_race;
      TextView idRace = ViewBindings.findChildViewById(rootView, id);
      if (idRace == null) {
        break missingId;
      }

      id = R.id.location_distance;
      TextView locationDistance = ViewBindings.findChildViewById(rootView, id);
      if (locationDistance == null) {
        break missingId;
      }

      id = R.id.location_duration;
      TextView locationDuration = ViewBindings.findChildViewById(rootView, id);
      if (locationDuration == null) {
        break missingId;
      }

      id = R.id.org;
      TextView org = ViewBindings.findChildViewById(rootView, id);
      if (org == null) {
        break missingId;
      }

      id = R.id.pasajero;
      TextView pasajero = ViewBindings.findChildViewById(rootView, id);
      if (pasajero == null) {
        break missingId;
      }

      id = R.id.precio;
      TextView precio = ViewBindings.findChildViewById(rootView, id);
      if (precio == null) {
        break missingId;
      }

      id = R.id.semaforo;
      ImageView semaforo = ViewBindings.findChildViewById(rootView, id);
      if (semaforo == null) {
        break missingId;
      }

      id = R.id.tarifa_conductor;
      TextView tarifaConductor = ViewBindings.findChildViewById(rootView, id);
      if (tarifaConductor == null) {
        break missingId;
      }

      id = R.id.type_service;
      TextView typeService = ViewBindings.findChildViewById(rootView, id);
      if (typeService == null) {
        break missingId;
      }

      return new RRaceImmediateBinding((CardView) rootView, boxCarSeat, btnDetail, card, dst,
          empresa, estrellasBox, formaPago, horaSolicitud, idRace, locationDistance,
          locationDuration, org, pasajero, precio, semaforo, tarifaConductor, typeService);
    }
    // Reached only through a break. getResourceName gives the package:type/entry form, so a
    // missing precio produces a message ending in id/precio.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
