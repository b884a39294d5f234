/*
 * Inflates or wraps the item_category_precio_taxipoint layout and binds its single TextView,
 * tv_amount_text, under a LinearLayout root, throwing with that id's name if the view is absent.
 */
package pe.belvaren.conductor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pe.belvaren.conductor.R;

public final class ItemCategoryPrecioTaxipointBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child field; the field name is the underscored id tv_amount_text converted to camel
   * case.
   */
  @NonNull
  public final TextView tvAmountText;

  private ItemCategoryPrecioTaxipointBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAmountText) {
    this.rootView = rootView;
    this.tvAmountText = tvAmountText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryPrecioTaxipointBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach getRoot() itself if it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryPrecioTaxipointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_category_precio_taxipoint, parent, false);
    // A non-null parent is required when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryPrecioTaxipointBinding bind(@NonNull View rootView) {
    // The labeled block is left by break only when the lookup fails, so reaching the throw means
    // tv_amount_text was not found.
    int id;
    missingId: {
      id = R.id.tv_amount_text;
      TextView tvAmountText = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountText == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemCategoryPrecioTaxipointBinding((LinearLayout) rootView, tvAmountText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
