/*
 * Wraps the root of the template_linear layout, which has no id-bound children, so binding only
 * casts the inflated root to LinearLayout and keeps it for getRoot. Either inflate overload
 * inflates the layout and passes the result to bind.
 */
package pe.belvaren.conductor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pe.belvaren.conductor.R;

public final class TemplateLinearBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private TemplateLinearBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateLinearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateLinearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the inflater build layout params for the root
    // from that parent without adding it. The add happens below only when asked, and then parent
    // must be non-null.
    View root = inflater.inflate(R.layout.template_linear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateLinearBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails here with ClassCastException.
    return new TemplateLinearBinding((LinearLayout) rootView);
  }
}
