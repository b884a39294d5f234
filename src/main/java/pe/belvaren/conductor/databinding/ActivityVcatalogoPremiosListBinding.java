/*
 * Binds the layout from R.layout.activity_vcatalogo_premios_list to typed fields: a RelativeLayout
 * root holding a LinearLayout and a TextView. inflate creates the tree and bind looks up both
 * children, throwing with the first missing one's id.
 */
package pe.belvaren.conductor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pe.belvaren.conductor.R;

public final class ActivityVcatalogoPremiosListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linearLayoutPremios;

  @NonNull
  public final TextView tvEmpty;

  private ActivityVcatalogoPremiosListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout linearLayoutPremios, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.linearLayoutPremios = linearLayoutPremios;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVcatalogoPremiosListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVcatalogoPremiosListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Inflates unattached so the inflated root, not parent, reaches bind. Attaching is done
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_vcatalogo_premios_list, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVcatalogoPremiosListBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    // linearLayoutPremios is checked before tv_empty. A null result breaks out of the block to the
    // throw, leaving id set to the view that was not found.
    missingId: {
      id = R.id.linearLayoutPremios;
      LinearLayout linearLayoutPremios = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutPremios == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // Casting the root requires the layout's top element to be a RelativeLayout; otherwise
      // ClassCastException is thrown.
      return new ActivityVcatalogoPremiosListBinding((RelativeLayout) rootView, linearLayoutPremios,
          tvEmpty);
    }
    // The id is turned into its resource name so the exception message identifies the view by
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
