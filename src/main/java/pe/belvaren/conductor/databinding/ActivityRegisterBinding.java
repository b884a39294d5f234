/*
 * Gives typed access to the activity_register layout, a ScrollView root carrying a form. The form
 * holds eleven EditTexts, two Spinners, a CheckBox with a TextView, five Buttons, two AcsButtons
 * and three LinearLayouts. inflate builds the tree and hands it to bind. bind checks the
 * twenty-five child IDs in sequence, aborts at the first missing one, and otherwise passes every
 * view to the private constructor. bind only looks views up and sets no text, listener, adapter or
 * visibility, so all such state is left to the caller.
 */
package pe.belvaren.conductor.databinding;

import acs.utils.AcsButton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pe.belvaren.conductor.R;

public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Returned by getRoot(); bind passes the same cast object as the public root field, so both
   * refer to one ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CheckBox agree;

  @NonNull
  public final TextView agreeText;

  @NonNull
  public final AcsButton btnNext;

  @NonNull
  public final AcsButton colorBtn;

  /**
   * Each EditText field is the live widget, not a snapshot, so its text reflects the user's input
   * at the moment it is read.
   */
  @NonNull
  public final EditText etAnoFabricacion;

  @NonNull
  public final EditText etApellido;

  @NonNull
  public final EditText etCelular;

  @NonNull
  public final EditText etClave;

  @NonNull
  public final EditText etCodigoReferido;

  @NonNull
  public final EditText etColor;

  @NonNull
  public final EditText etDni;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etModelo;

  @NonNull
  public final EditText etNombre;

  @NonNull
  public final EditText etPlaca;

  /**
   * These five are plain android.widget.Button views, unlike btnNext and colorBtn, which bind
   * casts to AcsButton.
   */
  @NonNull
  public final Button foto;

  @NonNull
  public final Button fotoAntecedentes;

  @NonNull
  public final Button fotoAuto;

  @NonNull
  public final Button fotoLicencia;

  @NonNull
  public final Button fotoSoat;

  /**
   * The three LinearLayouts are looked up by ID like the other children; the binding does nothing
   * to show or hide them.
   */
  @NonNull
  public final LinearLayout llTabDriver;

  @NonNull
  public final LinearLayout llTabPhotos;

  @NonNull
  public final LinearLayout llTabVehicle;

  /**
   * Filled from a cast of the root, not from a child lookup, so it can never be the missing view
   * named in bind's error.
   */
  @NonNull
  public final ScrollView root;

  @NonNull
  public final Spinner spMarca;

  @NonNull
  public final Spinner spTipoAuto;

  /**
   * Twenty-seven arguments, many of them adjacent EditTexts or Buttons, so the order here and in
   * bind's call must stay aligned; a mismatch compiles but wires fields to the wrong widgets.
   */
  private ActivityRegisterBinding(@NonNull ScrollView rootView, @NonNull CheckBox agree,
      @NonNull TextView agreeText, @NonNull AcsButton btnNext, @NonNull AcsButton colorBtn,
      @NonNull EditText etAnoFabricacion, @NonNull EditText etApellido, @NonNull EditText etCelular,
      @NonNull EditText etClave, @NonNull EditText etCodigoReferido, @NonNull EditText etColor,
      @NonNull EditText etDni, @NonNull EditText etEmail, @NonNull EditText etModelo,
      @NonNull EditText etNombre, @NonNull EditText etPlaca, @NonNull Button foto,
      @NonNull Button fotoAntecedentes, @NonNull Button fotoAuto, @NonNull Button fotoLicencia,
      @NonNull Button fotoSoat, @NonNull LinearLayout llTabDriver,
      @NonNull LinearLayout llTabPhotos, @NonNull LinearLayout llTabVehicle,
      @NonNull ScrollView root, @NonNull Spinner spMarca, @NonNull Spinner spTipoAuto) {
    this.rootView = rootView;
    this.agree = agree;
    this.agreeText = agreeText;
    this.btnNext = btnNext;
    this.colorBtn = colorBtn;
    this.etAnoFabricacion = etAnoFabricacion;
    this.etApellido = etApellido;
    this.etCelular = etCelular;
    this.etClave = etClave;
    this.etCodigoReferido = etCodigoReferido;
    this.etColor = etColor;
    this.etDni = etDni;
    this.etEmail = etEmail;
    this.etModelo = etModelo;
    this.etNombre = etNombre;
    this.etPlaca = etPlaca;
    this.foto = foto;
    this.fotoAntecedentes = fotoAntecedentes;
    this.fotoAuto = fotoAuto;
    this.fotoLicencia = fotoLicencia;
    this.fotoSoat = fotoSoat;
    this.llTabDriver = llTabDriver;
    this.llTabPhotos = llTabPhotos;
    this.llTabVehicle = llTabVehicle;
    this.root = root;
    this.spMarca = spMarca;
    this.spTipoAuto = spTipoAuto;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the inflater returns the ScrollView root that bind
    // expects. The attachToParent flag is honoured by the addView below instead, which throws when
    // the flag is true and the parent is null.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to the error below.
    int id;
    // On a break, id still holds the ID whose lookup failed. For example, if agree and agree_text
    // exist but btnNext does not, id equals R.id.btnNext and the error names btnNext.
    missingId: {
      id = R.id.agree;
      // The result is cast to the declared type, so a view with this ID that is not a CheckBox
      // throws ClassCastException rather than reaching the error below.
      CheckBox agree = ViewBindings.findChildViewById(rootView, id);
      if (agree == null) {
        break missingId;
      }

      id = R.id.agree_text;
      TextView agreeText = ViewBindings.findChildViewById(rootView, id);
      if (agreeText == null) {
        break missingId;
      }

      id = R.id.btnNext;
      AcsButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.color_btn;
      AcsButton colorBtn = ViewBindings.findChildViewById(rootView, id);
      if (colorBtn == null) {
        break missingId;
      }

      id = R.id.etAnoFabricacion;
      EditText etAnoFabricacion = ViewBindings.findChildViewById(rootView, id);
      if (etAnoFabricacion == null) {
        break missingId;
      }

      id = R.id.etApellido;
      EditText etApellido = ViewBindings.findChildViewById(rootView, id);
      if (etApellido == null) {
        break missingId;
      }

      id = R.id.etCelular;
      EditText etCelular = ViewBindings.findChildViewById(rootView, id);
      if (etCelular == null) {
        break missingId;
      }

      id = R.id.etClave;
      EditText etClave = ViewBindings.findChildViewById(rootView, id);
      if (etClave == null) {
        break missingId;
      }

      id = R.id.etCodigoReferido;
      EditText etCodigoReferido = ViewBindings.findChildViewById(rootView, id);
      if (etCodigoReferido == null) {
        break missingId;
      }

      id = R.id.etColor;
      EditText etColor = ViewBindings.findChildViewById(rootView, id);
      if (etColor == null) {
        break missingId;
      }

      id = R.id.etDni;
      EditText etDni = ViewBindings.findChildViewById(rootView, id);
      if (etDni == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etModelo;
      EditText etModelo = ViewBindings.findChildViewById(rootView, id);
      if (etModelo == null) {
        break missingId;
      }

      id = R.id.etNombre;
      EditText etNombre = ViewBindings.findChildViewById(rootView, id);
      if (etNombre == null) {
        break missingId;
      }

      id = R.id.etPlaca;
      EditText etPlaca = ViewBindings.findChildViewById(rootView, id);
      if (etPlaca == null) {
        break missingId;
      }

      id = R.id.foto;
      Button foto = ViewBindings.findChildViewById(rootView, id);
      if (foto == null) {
        break missingId;
      }

      id = R.id.foto_antecedentes;
      Button fotoAntecedentes = ViewBindings.findChildViewById(rootView, id);
      if (fotoAntecedentes == null) {
        break missingId;
      }

      id = R.id.foto_auto;
      Button fotoAuto = ViewBindings.findChildViewById(rootView, id);
      if (fotoAuto == null) {
        break missingId;
      }

      id = R.id.foto_licencia;
      Button fotoLicencia = ViewBindings.findChildViewById(rootView, id);
      if (fotoLicencia == null) {
        break missingId;
      }

      id = R.id.foto_soat;
      Button fotoSoat = ViewBindings.findChildViewById(rootView, id);
      if (fotoSoat == null) {
        break missingId;
      }

      id = R.id.llTabDriver;
      LinearLayout llTabDriver = ViewBindings.findChildViewById(rootView, id);
      if (llTabDriver == null) {
        break missingId;
      }

      id = R.id.llTabPhotos;
      LinearLayout llTabPhotos = ViewBindings.findChildViewById(rootView, id);
      if (llTabPhotos == null) {
        break missingId;
      }

      id = R.id.llTabVehicle;
      LinearLayout llTabVehicle = ViewBindings.findChildViewById(rootView, id);
      if (llTabVehicle == null) {
        break missingId;
      }

      // This cast happens only after twenty-three lookups succeed, so a missing earlier child is
      // reported before a wrong root class could throw.
      ScrollView root = (ScrollView) rootView;

      id = R.id.spMarca;
      Spinner spMarca = ViewBindings.findChildViewById(rootView, id);
      if (spMarca == null) {
        break missingId;
      }

      id = R.id.spTipoAuto;
      Spinner spTipoAuto = ViewBindings.findChildViewById(rootView, id);
      if (spTipoAuto == null) {
        break missingId;
      }

      // All twenty-five lookups returned non-null, so every field of the new binding is set.
      return new ActivityRegisterBinding((ScrollView) rootView, agree, agreeText, btnNext, colorBtn,
          etAnoFabricacion, etApellido, etCelular, etClave, etCodigoReferido, etColor, etDni,
          etEmail, etModelo, etNombre, etPlaca, foto, fotoAntecedentes, fotoAuto, fotoLicencia,
          fotoSoat, llTabDriver, llTabPhotos, llTabVehicle, root, spMarca, spTipoAuto);
    }
    // Only reached through a break, so id is a lookup ID that failed, and getResourceName gives
    // its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
