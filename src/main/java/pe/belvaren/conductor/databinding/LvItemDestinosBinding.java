/*
 * Binds a layout with a LinearLayout root and one TextView, tvDestino. Inflation builds the tree,
 * optionally attaches it, and hands it to bind, which looks up that single child by id before
 * casting the root.
 */
package pe.belvaren.conductor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pe.belvaren.conductor.R;

public final class LvItemDestinosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDestino;

  private LvItemDestinosBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDestino) {
    this.rootView = rootView;
    this.tvDestino = tvDestino;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LvItemDestinosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvItemDestinosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call and done by addView below; attachToParent true
    // with a null parent throws there.
    View root = inflater.inflate(R.layout.lv_item_destinos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvItemDestinosBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If tv_destino is absent the break skips the constructor and the exception carries its
    // resource name; a root of another type fails later with ClassCastException at the cast.
    missingId: {
      id = R.id.tv_destino;
      TextView tvDestino = ViewBindings.findChildViewById(rootView, id);
      if (tvDestino == null) {
        break missingId;
      }

      return new LvItemDestinosBinding((LinearLayout) rootView, tvDestino);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
