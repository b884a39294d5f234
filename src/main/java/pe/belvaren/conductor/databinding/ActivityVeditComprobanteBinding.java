/*
 * Binds the views of the activity_vedit_comprobante layout, rooted in a RelativeLayout, to final
 * fields. The inflate overloads build that layout and pass its root to bind, which looks up 13
 * views by id and constructs the binding only when all of them are present. A missing id makes
 * bind throw NullPointerException carrying that id's resource name, so no partial binding is ever
 * returned. The views include five EditText fields, a RadioGroup with two RadioButtons and three
 * LinearLayout containers; the binding only holds them and sets no listeners, text or checked
 * state.
 */
package pe.belvaren.conductor.databinding;

import acs.utils.AcsButton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pe.belvaren.conductor.R;

public final class ActivityVeditComprobanteBinding implements ViewBinding {
  /**
   * Typed RelativeLayout because bind casts its argument to that type; getRoot returns this same
   * instance unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout boxBoleta;

  @NonNull
  public final LinearLayout boxComprobanteDataAll;

  @NonNull
  public final LinearLayout boxFactura;

  /**
   * AcsButton from acs.utils; the view under this id must be of that type, since the lookup result
   * is cast on assignment in bind and a mismatch throws ClassCastException.
   */
  @NonNull
  public final AcsButton btnFinalizarRace;

  @NonNull
  public final EditText etNombrePasajeroVoucher;

  @NonNull
  public final EditText etPasajeroDni;

  @NonNull
  public final EditText etPasajeroEmail;

  @NonNull
  public final EditText etPasajeroRazonSocial;

  @NonNull
  public final EditText etPasajeroRuc;

  @NonNull
  public final ImageView ivSearchDocument;

  @NonNull
  public final RadioButton rbBoleta;

  @NonNull
  public final RadioButton rbFactura;

  @NonNull
  public final RadioGroup rgTipoComprobante;

  /**
   * Reached only from bind; five EditText and two RadioButton parameters sit side by side, so
   * their order must stay in step with the call in bind, or fields get the wrong views without a
   * compile error.
   */
  private ActivityVeditComprobanteBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout boxBoleta, @NonNull LinearLayout boxComprobanteDataAll,
      @NonNull LinearLayout boxFactura, @NonNull AcsButton btnFinalizarRace,
      @NonNull EditText etNombrePasajeroVoucher, @NonNull EditText etPasajeroDni,
      @NonNull EditText etPasajeroEmail, @NonNull EditText etPasajeroRazonSocial,
      @NonNull EditText etPasajeroRuc, @NonNull ImageView ivSearchDocument,
      @NonNull RadioButton rbBoleta, @NonNull RadioButton rbFactura,
      @NonNull RadioGroup rgTipoComprobante) {
    this.rootView = rootView;
    this.boxBoleta = boxBoleta;
    this.boxComprobanteDataAll = boxComprobanteDataAll;
    this.boxFactura = boxFactura;
    this.btnFinalizarRace = btnFinalizarRace;
    this.etNombrePasajeroVoucher = etNombrePasajeroVoucher;
    this.etPasajeroDni = etPasajeroDni;
    this.etPasajeroEmail = etPasajeroEmail;
    this.etPasajeroRazonSocial = etPasajeroRazonSocial;
    this.etPasajeroRuc = etPasajeroRuc;
    this.ivSearchDocument = ivSearchDocument;
    this.rbBoleta = rbBoleta;
    this.rbFactura = rbFactura;
    this.rgTipoComprobante = rgTipoComprobante;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVeditComprobanteBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVeditComprobanteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attaching happens below and needs parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_vedit_comprobante, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVeditComprobanteBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Any null lookup breaks out of this block and skips the return, so the code after the block
    // runs only on failure.
    missingId: {
      id = R.id.boxBoleta;
      LinearLayout boxBoleta = ViewBindings.findChildViewById(rootView, id);
      if (boxBoleta == null) {
        break missingId;
      }

      id = R.id.boxComprobanteDataAll;
      LinearLayout boxComprobanteDataAll = ViewBindings.findChildViewById(rootView, id);
      if (boxComprobanteDataAll == null) {
        break missingId;
      }

      id = R.id.boxFactura;
      LinearLayout boxFactura = ViewBindings.findChildViewById(rootView, id);
      if (boxFactura == null) {
        break missingId;
      }

      id = R.id.btnFinalizarRace;
      AcsButton btnFinalizarRace = ViewBindings.findChildViewById(rootView, id);
      if (btnFinalizarRace == null) {
        break missingId;
      }

      id = R.id.etNombrePasajeroVoucher;
      EditText etNombrePasajeroVoucher = ViewBindings.findChildViewById(rootView, id);
      if (etNombrePasajeroVoucher == null) {
        break missingId;
      }

      id = R.id.etPasajeroDni;
      EditText etPasajeroDni = ViewBindings.findChildViewById(rootView, id);
      if (etPasajeroDni == null) {
        break missingId;
      }

      id = R.id.etPasajeroEmail;
      EditText etPasajeroEmail = ViewBindings.findChildViewById(rootView, id);
      if (etPasajeroEmail == null) {
        break missingId;
      }

      id = R.id.etPasajeroRazonSocial;
      EditText etPasajeroRazonSocial = ViewBindings.findChildViewById(rootView, id);
      if (etPasajeroRazonSocial == null) {
        break missingId;
      }

      id = R.id.etPasajeroRuc;
      EditText etPasajeroRuc = ViewBindings.findChildViewById(rootView, id);
      if (etPasajeroRuc == null) {
        break missingId;
      }

      id = R.id.ivSearchDocument;
      ImageView ivSearchDocument = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchDocument == null) {
        break missingId;
      }

      id = R.id.rbBoleta;
      // The radio buttons are found from the root directly, not through rgTipoComprobante, because
      // findChildViewById searches every descendant of the root's children.
      RadioButton rbBoleta = ViewBindings.findChildViewById(rootView, id);
      if (rbBoleta == null) {
        break missingId;
      }

      id = R.id.rbFactura;
      RadioButton rbFactura = ViewBindings.findChildViewById(rootView, id);
      if (rbFactura == null) {
        break missingId;
      }

      id = R.id.rgTipoComprobante;
      RadioGroup rgTipoComprobante = ViewBindings.findChildViewById(rootView, id);
      if (rgTipoComprobante == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout, even after every
      // child was found.
      return new ActivityVeditComprobanteBinding((RelativeLayout) rootView, boxBoleta,
          boxComprobanteDataAll, boxFactura, btnFinalizarRace, etNombrePasajeroVoucher,
          etPasajeroDni, etPasajeroEmail, etPasajeroRazonSocial, etPasajeroRuc, ivSearchDocument,
          rbBoleta, rbFactura, rgTipoComprobante);
    }
    // id still holds the failing lookup; if etPasajeroRuc were absent, the message would name that
    // id, and the views after it, such as rbBoleta, would not have been checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
