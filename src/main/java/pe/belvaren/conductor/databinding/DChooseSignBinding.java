/*
 * Inflates or wraps the d_choose_sign layout and holds its LinearLayout root together with five
 * children: accept and cancel buttons, a SignatureView, a title TextView and the FrameLayout
 * around it. Either inflate overload produces the root view and passes it to bind. bind resolves
 * the children one by one in the order accept, cancel, sign, title, title_cont, and stops at the
 * first id that is not present. When all five resolve, they go into the private constructor in
 * that same order, and the resulting object only exposes them as final fields.
 */
package pe.belvaren.conductor.databinding;

import acs.utils.AcsButton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pe.belvaren.conductor.R;
import pe.belvaren.driver.widgets.SignatureView;

public final class DChooseSignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AcsButton accept;

  @NonNull
  public final AcsButton cancel;

  /**
   * Comes from the pe.belvaren.driver.widgets package rather than this app's package, so that
   * module must be on the classpath for the layout to load.
   */
  @NonNull
  public final SignatureView sign;

  @NonNull
  public final TextView title;

  /**
   * Maps to the title_cont id; the camel-case field name is derived from the underscored id.
   */
  @NonNull
  public final FrameLayout titleCont;

  private DChooseSignBinding(@NonNull LinearLayout rootView, @NonNull AcsButton accept,
      @NonNull AcsButton cancel, @NonNull SignatureView sign, @NonNull TextView title,
      @NonNull FrameLayout titleCont) {
    this.rootView = rootView;
    this.accept = accept;
    this.cancel = cancel;
    this.sign = sign;
    this.title = title;
    this.titleCont = titleCont;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DChooseSignBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller adds getRoot() to a
    // container later if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DChooseSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred so that the value handed to bind is always the inflated root.
    View root = inflater.inflate(R.layout.d_choose_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DChooseSignBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported by name.
    int id;
    missingId: {
      id = R.id.accept;
      AcsButton accept = ViewBindings.findChildViewById(rootView, id);
      if (accept == null) {
        break missingId;
      }

      id = R.id.cancel;
      AcsButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.sign;
      SignatureView sign = ViewBindings.findChildViewById(rootView, id);
      if (sign == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_cont;
      FrameLayout titleCont = ViewBindings.findChildViewById(rootView, id);
      if (titleCont == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so changing the layout's top element to another type
      // breaks binding at run time.
      return new DChooseSignBinding((LinearLayout) rootView, accept, cancel, sign, title, titleCont);
    }
    // Only the id of the first missing view is reported; later views are never checked once one
    // lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
