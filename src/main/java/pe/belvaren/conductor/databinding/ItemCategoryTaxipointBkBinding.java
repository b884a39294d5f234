/*
 * Inflates or wraps the item_category_taxipoint_bk layout and holds its LinearLayout root with a
 * nested LinearLayout, a ProgressView and three TextView views. It shares the linearLayoutPrecios,
 * progressCategoria and titleTextView ids with ItemCategoryTaxipointBinding, but it has no
 * services container and adds two TextView fields. Both inflate overloads delegate to bind. bind
 * checks the five ids in declaration order and throws with the first missing one's name.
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

public final class ItemCategoryTaxipointBkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Uses the same R.id constant as the field of the same name in ItemCategoryTaxipointBinding,
   * because Android resource ids are shared across all of an app's layouts.
   */
  @NonNull
  public final LinearLayout linearLayoutPrecios;

  @NonNull
  public final ProgressView progressCategoria;

  @NonNull
  public final TextView titleTextView;

  /**
   * Camel-case form of tv_amount_text_max; the lowercase-with-underscores ids produce converted
   * names, while the camel-case ids stay unchanged.
   */
  @NonNull
  public final TextView tvAmountTextMax;

  @NonNull
  public final TextView tvCountServicesMaxText;

  /**
   * Three TextView parameters follow each other, so their order must match the bind call exactly.
   */
  private ItemCategoryTaxipointBkBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayoutPrecios, @NonNull ProgressView progressCategoria,
      @NonNull TextView titleTextView, @NonNull TextView tvAmountTextMax,
      @NonNull TextView tvCountServicesMaxText) {
    this.rootView = rootView;
    this.linearLayoutPrecios = linearLayoutPrecios;
    this.progressCategoria = progressCategoria;
    this.titleTextView = titleTextView;
    this.tvAmountTextMax = tvAmountTextMax;
    this.tvCountServicesMaxText = tvCountServicesMaxText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryTaxipointBkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryTaxipointBkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Each layout is inflated separately, so this binding and ItemCategoryTaxipointBinding never
    // share view instances even though some ids match.
    View root = inflater.inflate(R.layout.item_category_taxipoint_bk, parent, false);
    if (attachToParent) {
      // A non-null parent is needed when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryTaxipointBkBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported by name.
    int id;
    missingId: {
      id = R.id.linearLayoutPrecios;
      LinearLayout linearLayoutPrecios = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutPrecios == null) {
        break missingId;
      }

      // Any view found under this id must be a ProgressView; a view of another type fails at the
      // assignment.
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

      id = R.id.tv_amount_text_max;
      TextView tvAmountTextMax = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountTextMax == null) {
        break missingId;
      }

      id = R.id.tv_count_services_max_text;
      TextView tvCountServicesMaxText = ViewBindings.findChildViewById(rootView, id);
      if (tvCountServicesMaxText == null) {
        break missingId;
      }

      // The root must be a LinearLayout for the cast to succeed.
      return new ItemCategoryTaxipointBkBinding((LinearLayout) rootView, linearLayoutPrecios,
          progressCategoria, titleTextView, tvAmountTextMax, tvCountServicesMaxText);
    }
    // Because the ids are shared, the reported name is the same as for the matching id in the
    // other taxipoint layout, so the layout name does not appear in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
