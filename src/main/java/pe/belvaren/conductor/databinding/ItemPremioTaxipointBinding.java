/*
 * Binds a layout with a LinearLayout root holding a CheckBox and two TextViews. Inflation creates
 * the tree, attaches it only on request, and passes it to bind, which resolves the three children
 * by id in order and builds the binding only if all are present.
 */
package pe.belvaren.conductor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pe.belvaren.conductor.R;

public final class ItemPremioTaxipointBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkboxTitle;

  @NonNull
  public final TextView tvPointsNeeded;

  @NonNull
  public final TextView tvPrecio;

  private ItemPremioTaxipointBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkboxTitle, @NonNull TextView tvPointsNeeded, @NonNull TextView tvPrecio) {
    this.rootView = rootView;
    this.checkboxTitle = checkboxTitle;
    this.tvPointsNeeded = tvPointsNeeded;
    this.tvPrecio = tvPrecio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPremioTaxipointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPremioTaxipointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters but attaching is left to the addView below, so
    // attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.item_premio_taxipoint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPremioTaxipointBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run checkbox_title, tv_points_needed, tv_precio; the first miss breaks out with id
    // still set, so when tv_points_needed and tv_precio are both absent the message names
    // tv_points_needed.
    missingId: {
      id = R.id.checkbox_title;
      CheckBox checkboxTitle = ViewBindings.findChildViewById(rootView, id);
      if (checkboxTitle == null) {
        break missingId;
      }

      id = R.id.tv_points_needed;
      TextView tvPointsNeeded = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsNeeded == null) {
        break missingId;
      }

      id = R.id.tv_precio;
      TextView tvPrecio = ViewBindings.findChildViewById(rootView, id);
      if (tvPrecio == null) {
        break missingId;
      }

      // The root cast comes last, so a root of another type fails with ClassCastException only
      // after all three children are found.
      return new ItemPremioTaxipointBinding((LinearLayout) rootView, checkboxTitle, tvPointsNeeded,
          tvPrecio);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
