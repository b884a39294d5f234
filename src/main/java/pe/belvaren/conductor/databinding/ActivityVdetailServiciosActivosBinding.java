/*
 * Holds typed references to the views of the activity_vdetail_servicios_activos layout, whose root
 * is a ScrollView. Both inflate overloads build that layout and hand its root to bind. bind looks
 * up 29 child views by id in a fixed order and passes them all to the private constructor. If any
 * lookup returns null, bind stops at that view and throws NullPointerException with its resource
 * name, so an instance exists only when every view was found. All fields are final and set once,
 * and getRoot returns the same root on every call.
 */
package pe.belvaren.conductor.databinding;

import acs.Text;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pe.belvaren.conductor.R;

/**
 * Final, with a private constructor, so instances come only from inflate or bind; implementing
 * ViewBinding lets code that accepts any binding reach the root through getRoot.
 */
public final class ActivityVdetailServiciosActivosBinding implements ViewBinding {
  /**
   * The view bind was given, not one of the looked-up children; it is typed ScrollView because
   * bind casts it, and it is exposed only through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Found under R.id.box_car_seat, while boxTarifaCliente and the three buttons keep camelCase
   * ids; ids in this layout mix spellings, so a field name does not always show its id's spelling.
   */
  @NonNull
  public final LinearLayout boxCarSeat;

  @NonNull
  public final LinearLayout boxTarifaCliente;

  @NonNull
  public final Button btnCancelarViaje;

  @NonNull
  public final Button btnEditarViaje;

  @NonNull
  public final Button btnIniciarViaje;

  @NonNull
  public final LinearLayout estrellasBox;

  /**
   * Typed as Text rather than TextView, like tvIdCarrera and tvState; the generic lookup result is
   * cast on assignment in bind, so the view under this id must be a Text instance or bind throws
   * ClassCastException.
   */
  @NonNull
  public final Text msgLlamativoDriver;

  @NonNull
  public final ImageView semaforo;

  @NonNull
  public final TextView tvComentarioConductor;

  @NonNull
  public final TextView tvDestinos;

  @NonNull
  public final TextView tvEmpresa;

  @NonNull
  public final TextView tvFechaFinalizado;

  @NonNull
  public final TextView tvFechaIniciado;

  @NonNull
  public final TextView tvFechaProgramado;

  @NonNull
  public final TextView tvFormaPago;

  @NonNull
  public final Text tvIdCarrera;

  @NonNull
  public final TextView tvOrigen;

  @NonNull
  public final TextView tvPasajero;

  @NonNull
  public final TextView tvPeaje;

  @NonNull
  public final TextView tvPlaca;

  @NonNull
  public final TextView tvSolicitante;

  @NonNull
  public final Text tvState;

  @NonNull
  public final TextView tvTarifaCliente;

  @NonNull
  public final TextView tvTarifaConductor;

  @NonNull
  public final TextView tvTarifaTe;

  @NonNull
  public final TextView tvTelefono;

  @NonNull
  public final TextView tvTiempoEspera;

  @NonNull
  public final TextView tvTipoCliente;

  @NonNull
  public final TextView tvTipoViaje;

  /**
   * Reached only from bind, after every view has been checked for null; many parameters share the
   * type TextView, so the argument order in bind must match this list exactly, since swapping two
   * would compile but wire the wrong views.
   */
  private ActivityVdetailServiciosActivosBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout boxCarSeat, @NonNull LinearLayout boxTarifaCliente,
      @NonNull Button btnCancelarViaje, @NonNull Button btnEditarViaje,
      @NonNull Button btnIniciarViaje, @NonNull LinearLayout estrellasBox,
      @NonNull Text msgLlamativoDriver, @NonNull ImageView semaforo,
      @NonNull TextView tvComentarioConductor, @NonNull TextView tvDestinos,
      @NonNull TextView tvEmpresa, @NonNull TextView tvFechaFinalizado,
      @NonNull TextView tvFechaIniciado, @NonNull TextView tvFechaProgramado,
      @NonNull TextView tvFormaPago, @NonNull Text tvIdCarrera, @NonNull TextView tvOrigen,
      @NonNull TextView tvPasajero, @NonNull TextView tvPeaje, @NonNull TextView tvPlaca,
      @NonNull TextView tvSolicitante, @NonNull Text tvState, @NonNull TextView tvTarifaCliente,
      @NonNull TextView tvTarifaConductor, @NonNull TextView tvTarifaTe,
      @NonNull TextView tvTelefono, @NonNull TextView tvTiempoEspera,
      @NonNull TextView tvTipoCliente, @NonNull TextView tvTipoViaje) {
    this.rootView = rootView;
    this.boxCarSeat = boxCarSeat;
    this.boxTarifaCliente = boxTarifaCliente;
    this.btnCancelarViaje = btnCancelarViaje;
    this.btnEditarViaje = btnEditarViaje;
    this.btnIniciarViaje = btnIniciarViaje;
    this.estrellasBox = estrellasBox;
    this.msgLlamativoDriver = msgLlamativoDriver;
    this.semaforo = semaforo;
    this.tvComentarioConductor = tvComentarioConductor;
    this.tvDestinos = tvDestinos;
    this.tvEmpresa = tvEmpresa;
    this.tvFechaFinalizado = tvFechaFinalizado;
    this.tvFechaIniciado = tvFechaIniciado;
    this.tvFechaProgramado = tvFechaProgramado;
    this.tvFormaPago = tvFormaPago;
    this.tvIdCarrera = tvIdCarrera;
    this.tvOrigen = tvOrigen;
    this.tvPasajero = tvPasajero;
    this.tvPeaje = tvPeaje;
    this.tvPlaca = tvPlaca;
    this.tvSolicitante = tvSolicitante;
    this.tvState = tvState;
    this.tvTarifaCliente = tvTarifaCliente;
    this.tvTarifaConductor = tvTarifaConductor;
    this.tvTarifaTe = tvTarifaTe;
    this.tvTelefono = tvTelefono;
    this.tvTiempoEspera = tvTiempoEspera;
    this.tvTipoCliente = tvTipoCliente;
    this.tvTipoViaje = tvTipoViaje;
  }

  /**
   * Narrows ViewBinding's View return type to ScrollView, so callers get scroll methods without a
   * cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVdetailServiciosActivosBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // container; the caller must place binding.getRoot() itself, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVdetailServiciosActivosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from parent while
    // leaving the attach to the next step; bind runs on the root either way.
    View root = inflater.inflate(R.layout.activity_vdetail_servicios_activos, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, because it is
      // dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated tree, not only one from inflate; it does no inflating, makes one
   * search per field, and succeeds only if all 29 searches do.
   */
  @NonNull
  public static ActivityVdetailServiciosActivosBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Labeled block: a null from any lookup breaks out past the return, so one throw after the
    // block serves every lookup.
    missingId: {
      id = R.id.box_car_seat;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when none has the id.
      LinearLayout boxCarSeat = ViewBindings.findChildViewById(rootView, id);
      if (boxCarSeat == null) {
        // Stops at the first gap, so views later in the order are never searched.
        break missingId;
      }

      id = R.id.boxTarifaCliente;
      LinearLayout boxTarifaCliente = ViewBindings.findChildViewById(rootView, id);
      if (boxTarifaCliente == null) {
        break missingId;
      }

      id = R.id.btnCancelarViaje;
      Button btnCancelarViaje = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelarViaje == null) {
        break missingId;
      }

      id = R.id.btnEditarViaje;
      Button btnEditarViaje = ViewBindings.findChildViewById(rootView, id);
      if (btnEditarViaje == null) {
        break missingId;
      }

      id = R.id.btnIniciarViaje;
      Button btnIniciarViaje = ViewBindings.findChildViewById(rootView, id);
      if (btnIniciarViaje == null) {
        break missingId;
      }

      id = R.id.estrellas_box;
      LinearLayout estrellasBox = ViewBindings.findChildViewById(rootView, id);
      if (estrellasBox == null) {
        break missingId;
      }

      id = R.id.msg_llamativo_driver;
      Text msgLlamativoDriver = ViewBindings.findChildViewById(rootView, id);
      if (msgLlamativoDriver == null) {
        break missingId;
      }

      id = R.id.semaforo;
      ImageView semaforo = ViewBindings.findChildViewById(rootView, id);
      if (semaforo == null) {
        break missingId;
      }

      id = R.id.tv_comentario_conductor;
      TextView tvComentarioConductor = ViewBindings.findChildViewById(rootView, id);
      if (tvComentarioConductor == null) {
        break missingId;
      }

      id = R.id.tv_destinos;
      TextView tvDestinos = ViewBindings.findChildViewById(rootView, id);
      if (tvDestinos == null) {
        break missingId;
      }

      id = R.id.tv_empresa;
      TextView tvEmpresa = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpresa == null) {
        break missingId;
      }

      id = R.id.tv_fecha_finalizado;
      TextView tvFechaFinalizado = ViewBindings.findChildViewById(rootView, id);
      if (tvFechaFinalizado == null) {
        break missingId;
      }

      id = R.id.tv_fecha_iniciado;
      TextView tvFechaIniciado = ViewBindings.findChildViewById(rootView, id);
      if (tvFechaIniciado == null) {
        break missingId;
      }

      id = R.id.tv_fecha_programado;
      TextView tvFechaProgramado = ViewBindings.findChildViewById(rootView, id);
      if (tvFechaProgramado == null) {
        break missingId;
      }

      id = R.id.tv_forma_pago;
      TextView tvFormaPago = ViewBindings.findChildViewById(rootView, id);
      if (tvFormaPago == null) {
        break missingId;
      }

      id = R.id.tv_id_carrera;
      Text tvIdCarrera = ViewBindings.findChildViewById(rootView, id);
      if (tvIdCarrera == null) {
        break missingId;
      }

      id = R.id.tv_origen;
      TextView tvOrigen = ViewBindings.findChildViewById(rootView, id);
      if (tvOrigen == null) {
        break missingId;
      }

      id = R.id.tv_pasajero;
      TextView tvPasajero = ViewBindings.findChildViewById(rootView, id);
      if (tvPasajero == null) {
        break missingId;
      }

      id = R.id.tv_peaje;
      TextView tvPeaje = ViewBindings.findChildViewById(rootView, id);
      if (tvPeaje == null) {
        break missingId;
      }

      id = R.id.tv_placa;
      TextView tvPlaca = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaca == null) {
        break missingId;
      }

      id = R.id.tv_solicitante;
      TextView tvSolicitante = ViewBindings.findChildViewById(rootView, id);
      if (tvSolicitante == null) {
        break missingId;
      }

      id = R.id.tv_state;
      Text tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_tarifa_cliente;
      TextView tvTarifaCliente = ViewBindings.findChildViewById(rootView, id);
      if (tvTarifaCliente == null) {
        break missingId;
      }

      id = R.id.tv_tarifa_conductor;
      TextView tvTarifaConductor = ViewBindings.findChildViewById(rootView, id);
      if (tvTarifaConductor == null) {
        break missingId;
      }

      id = R.id.tv_tarifa_te;
      TextView tvTarifaTe = ViewBindings.findChildViewById(rootView, id);
      if (tvTarifaTe == null) {
        break missingId;
      }

      id = R.id.tv_telefono;
      TextView tvTelefono = ViewBindings.findChildViewById(rootView, id);
      if (tvTelefono == null) {
        break missingId;
      }

      id = R.id.tv_tiempo_espera;
      TextView tvTiempoEspera = ViewBindings.findChildViewById(rootView, id);
      if (tvTiempoEspera == null) {
        break missingId;
      }

      id = R.id.tv_tipo_cliente;
      TextView tvTipoCliente = ViewBindings.findChildViewById(rootView, id);
      if (tvTipoCliente == null) {
        break missingId;
      }

      id = R.id.tv_tipo_viaje;
      TextView tvTipoViaje = ViewBindings.findChildViewById(rootView, id);
      if (tvTipoViaje == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ScrollView; any other root type throws
      // ClassCastException here even though every lookup succeeded.
      return new ActivityVdetailServiciosActivosBinding((ScrollView) rootView, boxCarSeat,
          boxTarifaCliente, btnCancelarViaje, btnEditarViaje, btnIniciarViaje, estrellasBox,
          msgLlamativoDriver, semaforo, tvComentarioConductor, tvDestinos, tvEmpresa,
          tvFechaFinalizado, tvFechaIniciado, tvFechaProgramado, tvFormaPago, tvIdCarrera,
          tvOrigen, tvPasajero, tvPeaje, tvPlaca, tvSolicitante, tvState, tvTarifaCliente,
          tvTarifaConductor, tvTarifaTe, tvTelefono, tvTiempoEspera, tvTipoCliente, tvTipoViaje);
    }
    // By this point id holds the id of the lookup that failed, because each step records it before
    // searching. getResourceName turns it into the resource name, for example
    // "pe.belvaren.conductor:id/tv_placa".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported: if both tv_placa and tv_state were
    // absent, the message names tv_placa, because its lookup comes earlier.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
