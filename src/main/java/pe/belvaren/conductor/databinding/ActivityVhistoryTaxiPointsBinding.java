/*
 * Binds the activity_vhistory_taxi_points layout, rooted in a ScrollView, to final fields for an
 * AcsButton, two LinearLayout containers and a TextView. The inflate overloads build the layout
 * and pass its root to bind. bind looks up those four views in order and either constructs the
 * binding or throws NullPointerException naming the first missing id.
 */
package pe.belvaren.conductor.databinding;

import acs.utils.AcsButton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pe.belvaren.conductor.R;

public final class ActivityVhistoryTaxiPointsBinding implements ViewBinding {
  /**
   * The ScrollView bind was given, cast there and returned unchanged by getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AcsButton btnBack;

  /**
   * Like linearLayoutTaxipuntos, this container is only referenced; the binding adds no children
   * to either.
   */
  @NonNull
  public final LinearLayout linearLayoutBonuses;

  @NonNull
  public final LinearLayout linearLayoutTaxipuntos;

  @NonNull
  public final TextView tvTotalAmount;

  private ActivityVhistoryTaxiPointsBinding(@NonNull ScrollView rootView,
      @NonNull AcsButton btnBack, @NonNull LinearLayout linearLayoutBonuses,
      @NonNull LinearLayout linearLayoutTaxipuntos, @NonNull TextView tvTotalAmount) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.linearLayoutBonuses = linearLayoutBonuses;
    this.linearLayoutTaxipuntos = linearLayoutTaxipuntos;
    this.tvTotalAmount = tvTotalAmount;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVhistoryTaxiPointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVhistoryTaxiPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; the attach below happens just when attachToParent is
    // true and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_vhistory_taxi_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVhistoryTaxiPointsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A null from any of the four lookups breaks out here, skipping the constructor.
    missingId: {
      id = R.id.btnBack;
      AcsButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.linearLayoutBonuses;
      LinearLayout linearLayoutBonuses = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutBonuses == null) {
        break missingId;
      }

      id = R.id.linearLayoutTaxipuntos;
      LinearLayout linearLayoutTaxipuntos = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTaxipuntos == null) {
        break missingId;
      }

      id = R.id.tv_total_amount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ScrollView, even with all four views found.
      return new ActivityVhistoryTaxiPointsBinding((ScrollView) rootView, btnBack,
          linearLayoutBonuses, linearLayoutTaxipuntos, tvTotalAmount);
    }
    // For example, if linearLayoutTaxipuntos is missing, id holds R.id.linearLayoutTaxipuntos, the
    // message names it, and tv_total_amount is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
