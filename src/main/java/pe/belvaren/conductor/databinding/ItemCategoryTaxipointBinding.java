/*
 * Inflates or wraps the item_category_taxipoint layout and holds its LinearLayout root with two
 * nested LinearLayout views, a ProgressView and a title TextView. Both inflate overloads inflate
 * without attaching and pass the root to bind. bind resolves linearLayoutPrecios,
 * linearLayoutServices, progressCategoria and titleTextView in that order and builds the holder
 * only if all four exist. The ids keep their camel-case names from the layout, so the field names
 * match the ids unchanged.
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

import com.skydoves.progressview.ProgressView;

import pe.belvaren.conductor.R;

public final class ItemCategoryTaxipointBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A container typed as LinearLayout; the holder itself adds no children to it.
   */
  @NonNull
  public final LinearLayout linearLayoutPrecios;

  @NonNull
  public final LinearLayout linearLayoutServices;

  /**
   * Comes from the com.skydoves.progressview library, so that dependency must be present for this
   * layout to inflate.
   */
  @NonNull
  public final ProgressView progressCategoria;

  @NonNull
  public final TextView titleTextView;

  /**
   * Two consecutive LinearLayout parameters share a type, so swapping them would compile and
   * silently swap the fields.
   */
  private ItemCategoryTaxipointBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayoutPrecios, @NonNull LinearLayout linearLayoutServices,
      @NonNull ProgressView progressCategoria, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.linearLayoutPrecios = linearLayoutPrecios;
    this.linearLayoutServices = linearLayoutServices;
    this.progressCategoria = progressCategoria;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryTaxipointBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryTaxipointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_category_taxipoint, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryTaxipointBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported by name.
    int id;
    missingId: {
      // The id has no underscores, so the field name matches the id exactly.
      id = R.id.linearLayoutPrecios;
      LinearLayout linearLayoutPrecios = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutPrecios == null) {
        break missingId;
      }

      id = R.id.linearLayoutServices;
      LinearLayout linearLayoutServices = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutServices == null) {
        break missingId;
      }

      id = R.id.progressCategoria;
      ProgressView progressCategoria = ViewBindings.findChildViewById(rootView, id);
      if (progressCategoria == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root cast requires the layout's outer element to be a LinearLayout.
      return new ItemCategoryTaxipointBinding((LinearLayout) rootView, linearLayoutPrecios,
          linearLayoutServices, progressCategoria, titleTextView);
    }
    // Only the first failing id is named; later lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
