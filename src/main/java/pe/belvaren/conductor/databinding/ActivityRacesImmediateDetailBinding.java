/*
 * Binds the activity_races_immediate_detail layout to public final fields: a LinearLayout root and
 * twelve children, namely four AcsButtons, six TextViews, one EditText and an inner LinearLayout.
 * inflate creates the tree and hands it to bind. bind resolves the twelve IDs one by one in the
 * order the fields are declared and gives up at the first that is absent. Only a full set reaches
 * the private constructor, so every field of a returned binding refers to a live view in that
 * tree.
 */
package pe.belvaren.conductor.databinding;

import acs.utils.AcsButton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pe.belvaren.conductor.R;

public final class ActivityRacesImmediateDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AcsButton btnAceptar;

  @NonNull
  public final AcsButton btnCancel;

  /**
   * The only editable view here; the field holds the widget itself, so reading its text gives what
   * is in the view at call time.
   */
  @NonNull
  public final EditText comentarioConductor;

  @NonNull
  public final AcsButton dstTxt;

  @NonNull
  public final TextView empresa;

  @NonNull
  public final TextView formaPago;

  @NonNull
  public final TextView idTypeEmpresaCliente;

  @NonNull
  public final AcsButton orgTxt;

  @NonNull
  public final TextView pasajero;

  /**
   * An inner container found by ID like any other child; it is a separate view from rootView.
   */
  @NonNull
  public final LinearLayout requestView;

  @NonNull
  public final TextView tarifaCliente;

  @NonNull
  public final TextView tarifaConductor;

  /**
   * Argument order must match the call in bind: several neighbouring parameters share a type, such
   * as tarifaCliente and tarifaConductor, so a swap would still compile but bind the wrong views.
   */
  private ActivityRacesImmediateDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AcsButton btnAceptar, @NonNull AcsButton btnCancel,
      @NonNull EditText comentarioConductor, @NonNull AcsButton dstTxt, @NonNull TextView empresa,
      @NonNull TextView formaPago, @NonNull TextView idTypeEmpresaCliente,
      @NonNull AcsButton orgTxt, @NonNull TextView pasajero,
      @NonNull LinearLayout requestView, @NonNull TextView tarifaCliente,
      @NonNull TextView tarifaConductor) {
    this.rootView = rootView;
    this.btnAceptar = btnAceptar;
    this.btnCancel = btnCancel;
    this.comentarioConductor = comentarioConductor;
    this.dstTxt = dstTxt;
    this.empresa = empresa;
    this.formaPago = formaPago;
    this.idTypeEmpresaCliente = idTypeEmpresaCliente;
    this.orgTxt = orgTxt;
    this.pasajero = pasajero;
    this.requestView = requestView;
    this.tarifaCliente = tarifaCliente;
    this.tarifaConductor = tarifaConductor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRacesImmediateDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRacesImmediateDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_races_immediate_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRacesImmediateDetailBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to the error below.
    int id;
    // findChildViewById is generic, so each assignment casts to the declared type. A view with the
    // right ID but another class throws ClassCastException instead of taking the break.
    missingId: {
      id = R.id.btnAceptar;
      AcsButton btnAceptar = ViewBindings.findChildViewById(rootView, id);
      if (btnAceptar == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      AcsButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.comentario_conductor;
      EditText comentarioConductor = ViewBindings.findChildViewById(rootView, id);
      if (comentarioConductor == null) {
        break missingId;
      }

      id = R.id.dst_txt;
      AcsButton dstTxt = ViewBindings.findChildViewById(rootView, id);
      if (dstTxt == null) {
        break missingId;
      }

      id = R.id.empresa;
      TextView empresa = ViewBindings.findChildViewById(rootView, id);
      if (empresa == null) {
        break missingId;
      }

      id = R.id.forma_pago;
      TextView formaPago = ViewBindings.findChildViewById(rootView, id);
      if (formaPago == null) {
        break missingId;
      }

      id = R.id.id_type_empresa_cliente;
      TextView idTypeEmpresaCliente = ViewBindings.findChildViewById(rootView, id);
      if (idTypeEmpresaCliente == null) {
        break missingId;
      }

      id = R.id.org_txt;
      AcsButton orgTxt = ViewBindings.findChildViewById(rootView, id);
      if (orgTxt == null) {
        break missingId;
      }

      id = R.id.pasajero;
      TextView pasajero = ViewBindings.findChildViewById(rootView, id);
      if (pasajero == null) {
        break missingId;
      }

      id = R.id.request_view;
      LinearLayout requestView = ViewBindings.findChildViewById(rootView, id);
      if (requestView == null) {
        break missingId;
      }

      id = R.id.tarifa_cliente;
      TextView tarifaCliente = ViewBindings.findChildViewById(rootView, id);
      if (tarifaCliente == null) {
        break missingId;
      }

      id = R.id.tarifa_conductor;
      TextView tarifaConductor = ViewBindings.findChildViewById(rootView, id);
      if (tarifaConductor == null) {
        break missingId;
      }

      // Reaching here means all twelve lookups returned non-null. The root cast throws
      // ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityRacesImmediateDetailBinding((LinearLayout) rootView, btnAceptar, btnCancel,
          comentarioConductor, dstTxt, empresa, formaPago, idTypeEmpresaCliente, orgTxt, pasajero,
          requestView, tarifaCliente, tarifaConductor);
    }
    // getResourceName turns the int ID into its package:type/entry name, so the message names the
    // first missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
