/*
 * Binds the v_perm_location layout. Inflate builds the LinearLayout-rooted tree, and bind resolves
 * the two Button children permitir and rechazar by id, checking permitir first. If either is
 * absent, binding throws a NullPointerException naming the missing id. Otherwise both buttons are
 * exposed as final fields next to getRoot.
 */
package pe.belvaren.conductor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pe.belvaren.conductor.R;

public final class VPermLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button permitir;

  @NonNull
  public final Button rechazar;

  private VPermLocationBinding(@NonNull LinearLayout rootView, @NonNull Button permitir,
      @NonNull Button rechazar) {
    this.rootView = rootView;
    this.permitir = permitir;
    this.rechazar = rechazar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VPermLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VPermLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params while inflating; addView attaches only when attachToParent is
    // true, which assumes a non-null parent.
    View root = inflater.inflate(R.layout.v_perm_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VPermLocationBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.permitir;
      Button permitir = ViewBindings.findChildViewById(rootView, id);
      if (permitir == null) {
        break missingId;
      }

      id = R.id.rechazar;
      // Only searched once permitir was found, so when both are missing the message names
      // permitir.
      Button rechazar = ViewBindings.findChildViewById(rootView, id);
      if (rechazar == null) {
        break missingId;
      }

      return new VPermLocationBinding((LinearLayout) rootView, permitir, rechazar);
    }
    // getResourceName maps the stored id to its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
