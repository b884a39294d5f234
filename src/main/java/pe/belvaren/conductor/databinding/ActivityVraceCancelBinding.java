/*
 * Gives typed access to the activity_vrace_cancel layout: its root LinearLayout and the
 * btnBackMain button. Callers either inflate the layout, which hands the new tree to bind, or pass
 * a tree inflated elsewhere straight to bind. bind checks that the button exists before the
 * private constructor runs, so both fields are set whenever an instance exists.
 */
package pe.belvaren.conductor.databinding;

import acs.utils.AcsButton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pe.belvaren.conductor.R;

public final class ActivityVraceCancelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AcsButton btnBackMain;

  private ActivityVraceCancelBinding(@NonNull LinearLayout rootView,
      @NonNull AcsButton btnBackMain) {
    this.rootView = rootView;
    this.btnBackMain = btnBackMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVraceCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVraceCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root take its layout parameters from parent without being
    // attached. The inflater then returns the inflated root itself, not parent, and that root is
    // what bind needs.
    View root = inflater.inflate(R.layout.activity_vrace_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVraceCancelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      AcsButton btnBackMain = ViewBindings.findChildViewById(rootView, R.id.btnBackMain);
      if (btnBackMain == null) {
        id = R.id.btnBackMain;
        break missingId;
      }

      return new ActivityVraceCancelBinding((LinearLayout) rootView, btnBackMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
