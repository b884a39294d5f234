/*
 * Inflates or wraps the r_vehiculo layout, a CardView root with a title and a subtitle text view.
 * Both inflate overloads go through bind, which checks subtitle, then title, and builds the
 * instance only if both exist. The cont field is the root itself, not a separate child.
 */
package pe.belvaren.conductor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pe.belvaren.conductor.R;

public final class RVehiculoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView: bind assigns the root to it by cast.
   */
  @NonNull
  public final CardView cont;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private RVehiculoBinding(@NonNull CardView rootView, @NonNull CardView cont,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.cont = cont;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RVehiculoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RVehiculoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams. The view is added afterward only when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.r_vehiculo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RVehiculoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // The root is cast rather than searched for, because findChildViewById looks only below the
      // root. A non-CardView root fails here with ClassCastException.
      CardView cont = (CardView) rootView;

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new RVehiculoBinding((CardView) rootView, cont, subtitle, title);
    }
    // Reached only after a break, with id on the view that failed. The message ends in its
    // package:type/entry name, such as id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
