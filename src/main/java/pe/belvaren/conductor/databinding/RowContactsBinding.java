/*
 * Inflates or wraps the row_contacts layout, a LinearLayout root with an ImageView named radio and
 * a title TextView. Both inflate overloads lead to bind, which looks up radio, then title, and
 * either builds the instance or throws an exception naming the first missing id. The public root
 * field and getRoot return the same LinearLayout.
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

public final class RowContactsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView radio;

  /**
   * Same object as rootView: bind assigns the root itself, cast to LinearLayout, rather than a
   * child.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView title;

  private RowContactsBinding(@NonNull LinearLayout rootView, @NonNull ImageView radio,
      @NonNull LinearLayout root, @NonNull TextView title) {
    this.rootView = rootView;
    this.radio = radio;
    this.root = root;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This local root is the freshly inflated view, distinct from the root field until bind
    // assigns it. The parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.row_contacts, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowContactsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.radio;
      ImageView radio = ViewBindings.findChildViewById(rootView, id);
      if (radio == null) {
        break missingId;
      }

      // Cast instead of looked up, because findChildViewById searches only below the root. A
      // non-LinearLayout root throws ClassCastException here, after radio was found.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new RowContactsBinding((LinearLayout) rootView, radio, root, title);
    }
    // Reached only after a break. The message ends in the missing id's package:type/entry name,
    // such as id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
