/*
 * Binds the unlock_main layout. Inflate creates the view tree, and bind looks up the label
 * TextView and the thumb View by id under the RelativeLayout root. The resulting object exposes
 * them as final fields alongside getRoot. Lookups run in a fixed order, and the first one that
 * comes back null aborts binding with an exception naming that id.
 */
package pe.belvaren.conductor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pe.belvaren.conductor.R;

public final class UnlockMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final View thumb;

  private UnlockMainBinding(@NonNull RelativeLayout rootView, @NonNull TextView label,
      @NonNull View thumb) {
    this.rootView = rootView;
    this.label = label;
    this.thumb = thumb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnlockMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnlockMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params while inflating, and addView runs separately, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.unlock_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnlockMainBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.thumb;
      View thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      // Only reached once both lookups succeeded; the root cast throws ClassCastException if the
      // layout root is not a RelativeLayout.
      return new UnlockMainBinding((RelativeLayout) rootView, label, thumb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
