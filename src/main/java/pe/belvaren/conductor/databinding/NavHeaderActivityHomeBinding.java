/*
 * Binds a header layout whose LinearLayout root holds an ImageView and two TextViews, tvApellido
 * and tvNombre. Inflation builds the tree, attaches it only when asked, and passes it to bind,
 * which resolves all three children by id and fails on the first one missing.
 */
package pe.belvaren.conductor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pe.belvaren.conductor.R;

public final class NavHeaderActivityHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvApellido;

  @NonNull
  public final TextView tvNombre;

  private NavHeaderActivityHomeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView, @NonNull TextView tvApellido, @NonNull TextView tvNombre) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.tvApellido = tvApellido;
    this.tvNombre = tvNombre;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false gives the root its layout parameters without attaching;
    // addView does that only on request, and needs a non-null parent.
    View root = inflater.inflate(R.layout.nav_header_activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderActivityHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order imageView, tvApellido, tvNombre decides the error: with imageView present and both
    // text views absent, id is left at tvApellido and that name is reported.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tvApellido;
      TextView tvApellido = ViewBindings.findChildViewById(rootView, id);
      if (tvApellido == null) {
        break missingId;
      }

      id = R.id.tvNombre;
      TextView tvNombre = ViewBindings.findChildViewById(rootView, id);
      if (tvNombre == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a wrong root type surfaces as
      // ClassCastException rather than the missing-view message.
      return new NavHeaderActivityHomeBinding((LinearLayout) rootView, imageView, tvApellido,
          tvNombre);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
