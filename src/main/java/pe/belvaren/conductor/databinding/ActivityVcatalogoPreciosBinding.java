/*
 * Binds the layout from R.layout.activity_vcatalogo_precios to typed fields: a RelativeLayout root
 * with one button, one image and one text view. inflate builds the tree and bind resolves the
 * three children, throwing on the first one missing.
 */
package pe.belvaren.conductor.databinding;

import acs.utils.AcsButton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pe.belvaren.conductor.R;

public final class ActivityVcatalogoPreciosBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AcsButton btnCanjearPremio;

  @NonNull
  public final ImageView ivPremio;

  @NonNull
  public final TextView tvEmpty;

  private ActivityVcatalogoPreciosBinding(@NonNull RelativeLayout rootView,
      @NonNull AcsButton btnCanjearPremio, @NonNull ImageView ivPremio, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.btnCanjearPremio = btnCanjearPremio;
    this.ivPremio = ivPremio;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVcatalogoPreciosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVcatalogoPreciosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The inflater gets false so it returns the inflated root; if attachToRoot is true, the root
    // is added to parent below, which then must not be null.
    View root = inflater.inflate(R.layout.activity_vcatalogo_precios, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVcatalogoPreciosBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    // Checks run as btnCanjearPremio, ivPremio, then tv_empty. The first null breaks straight to
    // the throw, with id set to that view, so later views are not looked up.
    missingId: {
      id = R.id.btnCanjearPremio;
      AcsButton btnCanjearPremio = ViewBindings.findChildViewById(rootView, id);
      if (btnCanjearPremio == null) {
        break missingId;
      }

      id = R.id.ivPremio;
      ImageView ivPremio = ViewBindings.findChildViewById(rootView, id);
      if (ivPremio == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout, or ClassCastException is
      // thrown.
      return new ActivityVcatalogoPreciosBinding((RelativeLayout) rootView, btnCanjearPremio,
          ivPremio, tvEmpty);
    }
    // Resolves the numeric id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
