/*
 * Binds the layout that R.layout.activity_vavailability inflates: a ScrollView holding twelve
 * required child views. inflate creates the tree and passes its root to bind. bind resolves the
 * children one by one in declaration order and throws on the first one absent, naming its id. Each
 * TextInputLayout and the AutoCompleteTextView inside it are looked up separately as two required
 * ids, so both must exist. A returned binding holds every field non-null and never reassigns them.
 */
package pe.belvaren.conductor.databinding;

import acs.utils.AcsButton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import pe.belvaren.conductor.R;

public final class ActivityVavailabilityBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout boxTodayTomorrow;

  @NonNull
  public final AcsButton btnSave;

  @NonNull
  public final MaterialButton btnSelectEntrada;

  @NonNull
  public final MaterialButton btnSelectSalida;

  @NonNull
  public final ImageView ivToday;

  @NonNull
  public final ImageView ivTomorrow;

  @NonNull
  public final TextInputLayout spIdVehicle;

  @NonNull
  public final AutoCompleteTextView spIdVehicleAutocomplete;

  @NonNull
  public final TextInputLayout spZona;

  @NonNull
  public final AutoCompleteTextView spZonaAutocomplete;

  @NonNull
  public final TextView tvToday;

  @NonNull
  public final TextView tvTomorrow;

  /**
   * Only bind calls this, after confirming all twelve children exist; argument order must match
   * the field order bind passes.
   */
  private ActivityVavailabilityBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout boxTodayTomorrow, @NonNull AcsButton btnSave,
      @NonNull MaterialButton btnSelectEntrada, @NonNull MaterialButton btnSelectSalida,
      @NonNull ImageView ivToday, @NonNull ImageView ivTomorrow, @NonNull TextInputLayout spIdVehicle,
      @NonNull AutoCompleteTextView spIdVehicleAutocomplete, @NonNull TextInputLayout spZona,
      @NonNull AutoCompleteTextView spZonaAutocomplete, @NonNull TextView tvToday,
      @NonNull TextView tvTomorrow) {
    this.rootView = rootView;
    this.boxTodayTomorrow = boxTodayTomorrow;
    this.btnSave = btnSave;
    this.btnSelectEntrada = btnSelectEntrada;
    this.btnSelectSalida = btnSelectSalida;
    this.ivToday = ivToday;
    this.ivTomorrow = ivTomorrow;
    this.spIdVehicle = spIdVehicle;
    this.spIdVehicleAutocomplete = spIdVehicleAutocomplete;
    this.spZona = spZona;
    this.spZonaAutocomplete = spZonaAutocomplete;
    this.tvToday = tvToday;
    this.tvTomorrow = tvTomorrow;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVavailabilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVavailabilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Always inflates unattached, because inflating attached would return parent and bind would
    // search the wrong tree. parent is still supplied for layout params.
    View root = inflater.inflate(R.layout.activity_vavailability, parent, false);
    // Attaching needs a non-null parent; calling with attachToRoot true and a null parent fails at
    // addView.
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVavailabilityBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this labeled block, skipping the return so only the throw
    // remains, with id holding the failed view's id. The order decides which view is reported when
    // several are missing. For example, if both tv_today and btnSave are absent, btnSave is
    // checked first and is the one named.
    missingId: {
      id = R.id.box_today_tomorrow;
      LinearLayout boxTodayTomorrow = ViewBindings.findChildViewById(rootView, id);
      if (boxTodayTomorrow == null) {
        break missingId;
      }

      id = R.id.btnSave;
      AcsButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnSelectEntrada;
      MaterialButton btnSelectEntrada = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectEntrada == null) {
        break missingId;
      }

      id = R.id.btnSelectSalida;
      MaterialButton btnSelectSalida = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectSalida == null) {
        break missingId;
      }

      id = R.id.iv_today;
      ImageView ivToday = ViewBindings.findChildViewById(rootView, id);
      if (ivToday == null) {
        break missingId;
      }

      id = R.id.iv_tomorrow;
      ImageView ivTomorrow = ViewBindings.findChildViewById(rootView, id);
      if (ivTomorrow == null) {
        break missingId;
      }

      // spIdVehicle and spIdVehicleAutocomplete are separate ids. Finding the outer layout does
      // not imply the inner field is present, so each gets its own check.
      id = R.id.spIdVehicle;
      TextInputLayout spIdVehicle = ViewBindings.findChildViewById(rootView, id);
      if (spIdVehicle == null) {
        break missingId;
      }

      id = R.id.spIdVehicleAutocomplete;
      AutoCompleteTextView spIdVehicleAutocomplete = ViewBindings.findChildViewById(rootView, id);
      if (spIdVehicleAutocomplete == null) {
        break missingId;
      }

      // As with the vehicle pair, the zone layout and its autocomplete field are each required and
      // checked on their own.
      id = R.id.spZona;
      TextInputLayout spZona = ViewBindings.findChildViewById(rootView, id);
      if (spZona == null) {
        break missingId;
      }

      id = R.id.spZonaAutocomplete;
      AutoCompleteTextView spZonaAutocomplete = ViewBindings.findChildViewById(rootView, id);
      if (spZonaAutocomplete == null) {
        break missingId;
      }

      id = R.id.tv_today;
      TextView tvToday = ViewBindings.findChildViewById(rootView, id);
      if (tvToday == null) {
        break missingId;
      }

      id = R.id.tv_tomorrow;
      TextView tvTomorrow = ViewBindings.findChildViewById(rootView, id);
      if (tvTomorrow == null) {
        break missingId;
      }

      // Requires the layout's root to be a ScrollView; another root type makes this cast throw
      // ClassCastException.
      return new ActivityVavailabilityBinding((ScrollView) rootView, boxTodayTomorrow, btnSave,
          btnSelectEntrada, btnSelectSalida, ivToday, ivTomorrow, spIdVehicle,
          spIdVehicleAutocomplete, spZona, spZonaAutocomplete, tvToday, tvTomorrow);
    }
    // getResourceName gives the full resource name of id, so the message shows a name instead of a
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
