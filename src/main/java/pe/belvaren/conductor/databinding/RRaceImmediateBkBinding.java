/*
 * Inflates or wraps the r_race_immediate_bk layout and exposes its views as twelve final public
 * fields. card is the CardView root itself; the rest are found by id. It carries the btnDetail,
 * card and TextView fields of RRaceImmediateBinding, without boxCarSeat, empresa, estrellasBox,
 * formaPago and semaforo. Both inflate overloads end in bind, which checks each id in a fixed
 * order and either builds the instance or throws an exception naming the first missing id.
 */
package pe.belvaren.conductor.databinding;

import acs.utils.AcsButton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pe.belvaren.conductor.R;

public final class RRaceImmediateBkBinding implements ViewBinding {
  /**
   * Private. getRoot and the public card field return this same object.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Declared as AcsButton. The view under R.id.btnDetail is cast to this class in bind, so another
   * class there fails with ClassCastException.
   */
  @NonNull
  public final AcsButton btnDetail;

  /**
   * Not looked up: bind assigns the root itself, cast to CardView.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final TextView dst;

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

  @NonNull
  public final TextView tarifaConductor;

  @NonNull
  public final TextView typeService;

  /**
   * Private. Reached only from bind once every view has been found.
   */
  private RRaceImmediateBkBinding(@NonNull CardView rootView, @NonNull AcsButton btnDetail,
      @NonNull CardView card, @NonNull TextView dst, @NonNull TextView horaSolicitud,
      @NonNull TextView idRace, @NonNull TextView locationDistance,
      @NonNull TextView locationDuration, @NonNull TextView org, @NonNull TextView pasajero,
      @NonNull TextView precio, @NonNull TextView tarifaConductor, @NonNull TextView typeService) {
    this.rootView = rootView;
    this.btnDetail = btnDetail;
    this.card = card;
    this.dst = dst;
    this.horaSolicitud = horaSolicitud;
    this.idRace = idRace;
    this.locationDistance = locationDistance;
    this.locationDuration = locationDuration;
    this.org = org;
    this.pasajero = pasajero;
    this.precio = precio;
    this.tarifaConductor = tarifaConductor;
    this.typeService = typeService;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RRaceImmediateBkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RRaceImmediateBkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes LayoutParams here. Attachment happens once, below, if the flag asks
    // for it.
    View root = inflater.inflate(R.layout.r_race_immediate_bk, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RRaceImmediateBkBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.btnDetail;
      AcsButton btnDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnDetail == null) {
        break missingId;
      }

      // Cast instead of looked up, because findChildViewById only searches below the root. A
      // non-CardView root throws ClassCastException here.
      CardView card = (CardView) rootView;

      id = R.id.dst;
      TextView dst = ViewBindings.findChildViewById(rootView, id);
      if (dst == null) {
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

      return new RRaceImmediateBkBinding((CardView) rootView, btnDetail, card, dst, horaSolicitud,
          idRace, locationDistance, locationDuration, org, pasajero, precio, tarifaConductor,
          typeService);
    }
    // Reached only after a break. The message ends in the id's package:type/entry name, for
    // example id/dst when dst was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
