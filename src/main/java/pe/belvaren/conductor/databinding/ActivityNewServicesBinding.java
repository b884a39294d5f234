/*
 * Binds the activity_new_services layout to typed fields. inflate builds the tree and hands its
 * root to bind. bind looks up 40 required descendants by id in a fixed order and casts the root to
 * RelativeLayout. It then passes everything to the private constructor, which stores the
 * references without further checks. A missing view aborts with a NullPointerException naming the
 * first missing id. A view of the wrong class, or a root that is not a RelativeLayout, fails with
 * a ClassCastException instead. Callers read the views through the final public fields, while
 * getRoot gives back the outer RelativeLayout.
 */
package pe.belvaren.conductor.databinding;

import acs.utils.AcsButton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pe.belvaren.conductor.R;

/**
 * Holds 41 final references: the private root plus 40 public descendants. The binding only stores
 * them and never changes their state.
 */
public final class ActivityNewServicesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout boxBoleta;

  @NonNull
  public final LinearLayout boxComprobanteDataAll;

  @NonNull
  public final LinearLayout boxFactura;

  /**
   * Declared as AcsButton. findChildViewById is generic, so the cast to this type happens at the
   * assignment in bind; a different view class under this id fails there rather than later.
   */
  @NonNull
  public final AcsButton btnCalculatePrice;

  @NonNull
  public final AcsButton btnNext;

  /**
   * Plain Button, unlike the neighbouring AcsButton fields, so the view under
   * btnSelectFechaProgramado must be a Button or a subclass of it.
   */
  @NonNull
  public final Button btnSelectFechaProgramado;

  @NonNull
  public final AcsButton btnTest;

  @NonNull
  public final AcsButton destination;

  @NonNull
  public final EditText etNombrePasajeroVoucher;

  @NonNull
  public final EditText etPasajero;

  @NonNull
  public final EditText etPasajeroDni;

  @NonNull
  public final EditText etPasajeroEmail;

  @NonNull
  public final EditText etPasajeroPhone;

  @NonNull
  public final EditText etPasajeroRazonSocial;

  @NonNull
  public final EditText etPasajeroRuc;

  @NonNull
  public final ImageView ivSearchDocument;

  @NonNull
  public final LinearLayout llTabRace;

  @NonNull
  public final LinearLayout llTabRacePreview;

  @NonNull
  public final LinearLayout llTabVoucher;

  @NonNull
  public final AcsButton origin;

  /**
   * rbBoleta and rbFactura are found by id anywhere under the root, separately from
   * rgTipoComprobante. The binding does not check which group either button sits in.
   */
  @NonNull
  public final RadioButton rbBoleta;

  @NonNull
  public final RadioButton rbFactura;

  @NonNull
  public final RadioButton rbInmediato;

  @NonNull
  public final RadioButton rbProgramar;

  /**
   * The two RadioGroup fields are stored as found. Nothing here reads or sets a checked button;
   * that is left to the caller.
   */
  @NonNull
  public final RadioGroup rgTipoComprobante;

  @NonNull
  public final RadioGroup rgTypeProgramacion;

  /**
   * A descendant looked up by R.id.root, not the binding's root. getRoot returns the
   * RelativeLayout, so code that needs the ScrollView must use this field.
   */
  @NonNull
  public final ScrollView root;

  @NonNull
  public final Spinner spPlacaVehiculo;

  @NonNull
  public final Spinner spTypeService;

  @NonNull
  public final TextView tvClienteGlobal;

  @NonNull
  public final TextView tvClientePreview;

  @NonNull
  public final TextView tvComprobantePreview;

  @NonNull
  public final TextView tvDestinoPreview;

  @NonNull
  public final TextView tvFechaProgramadoPreview;

  @NonNull
  public final TextView tvFormaPagoPreview;

  @NonNull
  public final TextView tvOrigenPreview;

  @NonNull
  public final TextView tvPrecioClientePreview;

  @NonNull
  public final TextView tvPrecioTotal;

  @NonNull
  public final TextView tvTarifaConductor;

  @NonNull
  public final TextView tvTypeServicePreview;

  /**
   * Argument order must match the call in bind exactly. Many neighbouring parameters share a type,
   * such as seven EditTexts and eleven TextViews in a row, so a swapped pair would still compile
   * and store the wrong view in a field.
   */
  private ActivityNewServicesBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout boxBoleta, @NonNull LinearLayout boxComprobanteDataAll,
      @NonNull LinearLayout boxFactura, @NonNull AcsButton btnCalculatePrice,
      @NonNull AcsButton btnNext, @NonNull Button btnSelectFechaProgramado,
      @NonNull AcsButton btnTest, @NonNull AcsButton destination,
      @NonNull EditText etNombrePasajeroVoucher, @NonNull EditText etPasajero,
      @NonNull EditText etPasajeroDni, @NonNull EditText etPasajeroEmail,
      @NonNull EditText etPasajeroPhone, @NonNull EditText etPasajeroRazonSocial,
      @NonNull EditText etPasajeroRuc, @NonNull ImageView ivSearchDocument,
      @NonNull LinearLayout llTabRace, @NonNull LinearLayout llTabRacePreview,
      @NonNull LinearLayout llTabVoucher, @NonNull AcsButton origin,
      @NonNull RadioButton rbBoleta, @NonNull RadioButton rbFactura,
      @NonNull RadioButton rbInmediato, @NonNull RadioButton rbProgramar,
      @NonNull RadioGroup rgTipoComprobante, @NonNull RadioGroup rgTypeProgramacion,
      @NonNull ScrollView root, @NonNull Spinner spPlacaVehiculo, @NonNull Spinner spTypeService,
      @NonNull TextView tvClienteGlobal, @NonNull TextView tvClientePreview,
      @NonNull TextView tvComprobantePreview, @NonNull TextView tvDestinoPreview,
      @NonNull TextView tvFechaProgramadoPreview, @NonNull TextView tvFormaPagoPreview,
      @NonNull TextView tvOrigenPreview, @NonNull TextView tvPrecioClientePreview,
      @NonNull TextView tvPrecioTotal, @NonNull TextView tvTarifaConductor,
      @NonNull TextView tvTypeServicePreview) {
    this.rootView = rootView;
    this.boxBoleta = boxBoleta;
    this.boxComprobanteDataAll = boxComprobanteDataAll;
    this.boxFactura = boxFactura;
    this.btnCalculatePrice = btnCalculatePrice;
    this.btnNext = btnNext;
    this.btnSelectFechaProgramado = btnSelectFechaProgramado;
    this.btnTest = btnTest;
    this.destination = destination;
    this.etNombrePasajeroVoucher = etNombrePasajeroVoucher;
    this.etPasajero = etPasajero;
    this.etPasajeroDni = etPasajeroDni;
    this.etPasajeroEmail = etPasajeroEmail;
    this.etPasajeroPhone = etPasajeroPhone;
    this.etPasajeroRazonSocial = etPasajeroRazonSocial;
    this.etPasajeroRuc = etPasajeroRuc;
    this.ivSearchDocument = ivSearchDocument;
    this.llTabRace = llTabRace;
    this.llTabRacePreview = llTabRacePreview;
    this.llTabVoucher = llTabVoucher;
    this.origin = origin;
    this.rbBoleta = rbBoleta;
    this.rbFactura = rbFactura;
    this.rbInmediato = rbInmediato;
    this.rbProgramar = rbProgramar;
    this.rgTipoComprobante = rgTipoComprobante;
    this.rgTypeProgramacion = rgTypeProgramacion;
    this.root = root;
    this.spPlacaVehiculo = spPlacaVehiculo;
    this.spTypeService = spTypeService;
    this.tvClienteGlobal = tvClienteGlobal;
    this.tvClientePreview = tvClientePreview;
    this.tvComprobantePreview = tvComprobantePreview;
    this.tvDestinoPreview = tvDestinoPreview;
    this.tvFechaProgramadoPreview = tvFechaProgramadoPreview;
    this.tvFormaPagoPreview = tvFormaPagoPreview;
    this.tvOrigenPreview = tvOrigenPreview;
    this.tvPrecioClientePreview = tvPrecioClientePreview;
    this.tvPrecioTotal = tvPrecioTotal;
    this.tvTarifaConductor = tvTarifaConductor;
    this.tvTypeServicePreview = tvTypeServicePreview;
  }

  /**
   * Returns the outer RelativeLayout passed to bind, not the ScrollView held in root.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewServicesBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so parent can still supply layout params for the
    // root, then attaches separately. When attachToParent is true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_new_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a RelativeLayout containing all 40 ids with matching view
   * classes. The lookups run in the order of the fields, and the root cast comes last, at the
   * return.
   */
  @NonNull
  public static ActivityNewServicesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores the id before searching, so a break leaves id naming the missing view. Only
    // the first missing id in this order is reported. For example, if both btnNext and
    // tvPrecioTotal are absent, the loop breaks at btnNext and the later lookups never run.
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

      id = R.id.btnCalculatePrice;
      // First of several AcsButton lookups. A view of another class under this id throws
      // ClassCastException here, not the missing-view exception.
      AcsButton btnCalculatePrice = ViewBindings.findChildViewById(rootView, id);
      if (btnCalculatePrice == null) {
        break missingId;
      }

      id = R.id.btnNext;
      AcsButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnSelectFechaProgramado;
      // If the view under this id is not a Button, the assignment throws ClassCastException even
      // though the id exists.
      Button btnSelectFechaProgramado = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectFechaProgramado == null) {
        break missingId;
      }

      id = R.id.btnTest;
      AcsButton btnTest = ViewBindings.findChildViewById(rootView, id);
      if (btnTest == null) {
        break missingId;
      }

      id = R.id.destination;
      AcsButton destination = ViewBindings.findChildViewById(rootView, id);
      if (destination == null) {
        break missingId;
      }

      // Start of the seven EditText lookups. Their order only decides which missing id is reported
      // first.
      id = R.id.etNombrePasajeroVoucher;
      EditText etNombrePasajeroVoucher = ViewBindings.findChildViewById(rootView, id);
      if (etNombrePasajeroVoucher == null) {
        break missingId;
      }

      id = R.id.etPasajero;
      EditText etPasajero = ViewBindings.findChildViewById(rootView, id);
      if (etPasajero == null) {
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

      id = R.id.etPasajeroPhone;
      EditText etPasajeroPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPasajeroPhone == null) {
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

      id = R.id.llTabRace;
      LinearLayout llTabRace = ViewBindings.findChildViewById(rootView, id);
      if (llTabRace == null) {
        break missingId;
      }

      id = R.id.llTabRacePreview;
      LinearLayout llTabRacePreview = ViewBindings.findChildViewById(rootView, id);
      if (llTabRacePreview == null) {
        break missingId;
      }

      id = R.id.llTabVoucher;
      LinearLayout llTabVoucher = ViewBindings.findChildViewById(rootView, id);
      if (llTabVoucher == null) {
        break missingId;
      }

      id = R.id.origin;
      AcsButton origin = ViewBindings.findChildViewById(rootView, id);
      if (origin == null) {
        break missingId;
      }

      id = R.id.rbBoleta;
      // Each radio button is searched from rootView, so it may sit at any depth, inside or outside
      // the radio groups.
      RadioButton rbBoleta = ViewBindings.findChildViewById(rootView, id);
      if (rbBoleta == null) {
        break missingId;
      }

      id = R.id.rbFactura;
      RadioButton rbFactura = ViewBindings.findChildViewById(rootView, id);
      if (rbFactura == null) {
        break missingId;
      }

      id = R.id.rbInmediato;
      RadioButton rbInmediato = ViewBindings.findChildViewById(rootView, id);
      if (rbInmediato == null) {
        break missingId;
      }

      id = R.id.rbProgramar;
      RadioButton rbProgramar = ViewBindings.findChildViewById(rootView, id);
      if (rbProgramar == null) {
        break missingId;
      }

      id = R.id.rgTipoComprobante;
      RadioGroup rgTipoComprobante = ViewBindings.findChildViewById(rootView, id);
      if (rgTipoComprobante == null) {
        break missingId;
      }

      id = R.id.rgTypeProgramacion;
      RadioGroup rgTypeProgramacion = ViewBindings.findChildViewById(rootView, id);
      if (rgTypeProgramacion == null) {
        break missingId;
      }

      // Looks for a descendant with id root. rootView is only searched, never matched itself, so
      // this needs a separate view inside the RelativeLayout.
      id = R.id.root;
      ScrollView root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.spPlacaVehiculo;
      // The two Spinner lookups only check presence and class; adapters and selections are left to
      // the caller.
      Spinner spPlacaVehiculo = ViewBindings.findChildViewById(rootView, id);
      if (spPlacaVehiculo == null) {
        break missingId;
      }

      id = R.id.spTypeService;
      Spinner spTypeService = ViewBindings.findChildViewById(rootView, id);
      if (spTypeService == null) {
        break missingId;
      }

      id = R.id.tvClienteGlobal;
      // Start of the eleven TextView lookups, which run through tvTypeServicePreview.
      TextView tvClienteGlobal = ViewBindings.findChildViewById(rootView, id);
      if (tvClienteGlobal == null) {
        break missingId;
      }

      id = R.id.tvClientePreview;
      TextView tvClientePreview = ViewBindings.findChildViewById(rootView, id);
      if (tvClientePreview == null) {
        break missingId;
      }

      id = R.id.tvComprobantePreview;
      TextView tvComprobantePreview = ViewBindings.findChildViewById(rootView, id);
      if (tvComprobantePreview == null) {
        break missingId;
      }

      id = R.id.tvDestinoPreview;
      TextView tvDestinoPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvDestinoPreview == null) {
        break missingId;
      }

      id = R.id.tvFechaProgramadoPreview;
      TextView tvFechaProgramadoPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvFechaProgramadoPreview == null) {
        break missingId;
      }

      id = R.id.tvFormaPagoPreview;
      TextView tvFormaPagoPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvFormaPagoPreview == null) {
        break missingId;
      }

      id = R.id.tvOrigenPreview;
      TextView tvOrigenPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvOrigenPreview == null) {
        break missingId;
      }

      id = R.id.tvPrecioClientePreview;
      TextView tvPrecioClientePreview = ViewBindings.findChildViewById(rootView, id);
      if (tvPrecioClientePreview == null) {
        break missingId;
      }

      id = R.id.tvPrecioTotal;
      TextView tvPrecioTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvPrecioTotal == null) {
        break missingId;
      }

      id = R.id.tvTarifaConductor;
      TextView tvTarifaConductor = ViewBindings.findChildViewById(rootView, id);
      if (tvTarifaConductor == null) {
        break missingId;
      }

      id = R.id.tvTypeServicePreview;
      // Last required lookup. Passing it means all 40 views were found with the expected classes.
      TextView tvTypeServicePreview = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeServicePreview == null) {
        break missingId;
      }

      // The root cast happens only here, after every lookup has succeeded. A root that is not a
      // RelativeLayout therefore fails with ClassCastException even when every child is present.
      return new ActivityNewServicesBinding((RelativeLayout) rootView, boxBoleta,
          boxComprobanteDataAll, boxFactura, btnCalculatePrice, btnNext, btnSelectFechaProgramado,
          btnTest, destination, etNombrePasajeroVoucher, etPasajero, etPasajeroDni, etPasajeroEmail,
          etPasajeroPhone, etPasajeroRazonSocial, etPasajeroRuc, ivSearchDocument, llTabRace,
          llTabRacePreview, llTabVoucher, origin, rbBoleta, rbFactura, rbInmediato, rbProgramar,
          rgTipoComprobante, rgTypeProgramacion, root, spPlacaVehiculo, spTypeService,
          tvClienteGlobal, tvClientePreview, tvComprobantePreview, tvDestinoPreview,
          tvFechaProgramadoPreview, tvFormaPagoPreview, tvOrigenPreview, tvPrecioClientePreview,
          tvPrecioTotal, tvTarifaConductor, tvTypeServicePreview);
    }
    // Converts the saved id into its package:id/name form for the message, for example ending in
    // id/tvPrecioTotal.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
