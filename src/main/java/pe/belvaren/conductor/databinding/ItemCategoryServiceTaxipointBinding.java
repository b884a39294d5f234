/*
 * Inflates or wraps the item_category_service_taxipoint layout and binds its single TextView,
 * tv_count_services_text, beneath a LinearLayout root, throwing with that id's name if the view is
 * missing.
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

public final class ItemCategoryServiceTaxipointBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Camel-case form of tv_count_services_text, the only id this holder looks up.
   */
  @NonNull
  public final TextView tvCountServicesText;

  private ItemCategoryServiceTaxipointBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCountServicesText) {
    this.rootView = rootView;
    this.tvCountServicesText = tvCountServicesText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryServiceTaxipointBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryServiceTaxipointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; any attachment is done just below so that bind receives the
    // root itself.
    View root = inflater.inflate(R.layout.item_category_service_taxipoint, parent, false);
    if (attachToParent) {
      // The parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryServiceTaxipointBinding bind(@NonNull View rootView) {
    // Set before the lookup so that, on failure, the throw below names exactly this id.
    int id;
    missingId: {
      id = R.id.tv_count_services_text;
      TextView tvCountServicesText = ViewBindings.findChildViewById(rootView, id);
      if (tvCountServicesText == null) {
        break missingId;
      }

      // The cast assumes the layout's outer element is a LinearLayout.
      return new ItemCategoryServiceTaxipointBinding((LinearLayout) rootView, tvCountServicesText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
