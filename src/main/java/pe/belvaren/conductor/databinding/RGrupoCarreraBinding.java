/*
 * Binds a card layout whose CardView root holds two TextViews, a FrameLayout and two acs.Text
 * views, with the root also exposed as cont. Inflation builds the tree, attaches it on request,
 * and hands it to bind, which casts the root first and then looks up the five children by id,
 * stopping at the first one absent.
 */
package pe.belvaren.conductor.databinding;

import acs.Text;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pe.belvaren.conductor.R;

public final class RGrupoCarreraBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same object as the root, taken by a cast in bind rather than a lookup.
   */
  @NonNull
  public final CardView cont;

  @NonNull
  public final TextView dst;

  @NonNull
  public final TextView info;

  @NonNull
  public final FrameLayout loading;

  @NonNull
  public final Text orden;

  @NonNull
  public final Text state;

  private RGrupoCarreraBinding(@NonNull CardView rootView, @NonNull CardView cont,
      @NonNull TextView dst, @NonNull TextView info, @NonNull FrameLayout loading,
      @NonNull Text orden, @NonNull Text state) {
    this.rootView = rootView;
    this.cont = cont;
    this.dst = dst;
    this.info = info;
    this.loading = loading;
    this.orden = orden;
    this.state = state;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RGrupoCarreraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RGrupoCarreraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent; attaching is done by addView below only on request and
    // fails if parent is null.
    View root = inflater.inflate(R.layout.r_grupo_carrera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RGrupoCarreraBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Casting before any lookup means a non-CardView root fails with ClassCastException even
      // when all children exist, before any missing-view check can run.
      CardView cont = (CardView) rootView;

      // The order dst, info, loading, orden, state decides the report: with loading and state
      // missing, id stays at loading and its name is thrown.
      id = R.id.dst;
      TextView dst = ViewBindings.findChildViewById(rootView, id);
      if (dst == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.loading;
      FrameLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.orden;
      Text orden = ViewBindings.findChildViewById(rootView, id);
      if (orden == null) {
        break missingId;
      }

      id = R.id.state;
      Text state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      return new RGrupoCarreraBinding((CardView) rootView, cont, dst, info, loading, orden, state);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
