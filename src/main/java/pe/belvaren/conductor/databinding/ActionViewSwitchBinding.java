/*
 * Wraps the action_view_switch layout, whose root is itself a SwitchCompat. Binding therefore
 * needs no child lookups, and the root is the only reference held. inflate builds the view and
 * hands it to bind.
 */
package pe.belvaren.conductor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import pe.belvaren.conductor.R;

public final class ActionViewSwitchBinding implements ViewBinding {
  @NonNull
  private final SwitchCompat rootView;

  private ActionViewSwitchBinding(@NonNull SwitchCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SwitchCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionViewSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionViewSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.action_view_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionViewSwitchBinding bind(@NonNull View rootView) {
    // With no children to look up, this explicit check is the only null guard. A non-null root
    // that is not a SwitchCompat fails at the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActionViewSwitchBinding((SwitchCompat) rootView);
  }
}
