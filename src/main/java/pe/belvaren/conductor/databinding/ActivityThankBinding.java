/*
 * Binds a layout that has no looked-up children. bind only casts the given view to LinearLayout
 * and stores it twice, as the private rootView and the public root.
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

public final class ActivityThankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout root;

  private ActivityThankBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Inflates unattached so bind receives the layout root rather than parent; parent must be
    // non-null if attachToRoot is true.
    View root = inflater.inflate(R.layout.activity_thank, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThankBinding bind(@NonNull View rootView) {
    // With no lookups to fail, this check is what stops a null view from being stored; the message
    // names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // root and rootView are the same object, so binding.root and getRoot() are interchangeable.
    LinearLayout root = (LinearLayout) rootView;

    return new ActivityThankBinding((LinearLayout) rootView, root);
  }
}
