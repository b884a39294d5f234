/*
 * Binds the v_choose_point layout to typed fields. Inflate creates the tree and hands it to bind,
 * which resolves center, map_cont, marker and ready by id in that order. The box field is not
 * looked up: it is the RelativeLayout root itself, so box and getRoot return the same view. Any
 * missing child stops binding, and the exception reports the first id that was not found.
 */
package pe.belvaren.conductor.databinding;

import acs.utils.AcsButton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pe.belvaren.conductor.R;

public final class VChoosePointBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout box;

  @NonNull
  public final View center;

  @NonNull
  public final RelativeLayout mapCont;

  @NonNull
  public final ImageView marker;

  @NonNull
  public final AcsButton ready;

  private VChoosePointBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout box,
      @NonNull View center, @NonNull RelativeLayout mapCont, @NonNull ImageView marker,
      @NonNull AcsButton ready) {
    this.rootView = rootView;
    this.box = box;
    this.center = center;
    this.mapCont = mapCont;
    this.marker = marker;
    this.ready = ready;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VChoosePointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VChoosePointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from that parent.
    // Attaching is done afterwards with addView only when attachToParent is true, which then
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.v_choose_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VChoosePointBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // The root doubles as box, so this cast fails with ClassCastException before any lookup if
      // the layout root is not a RelativeLayout.
      RelativeLayout box = (RelativeLayout) rootView;

      id = R.id.center;
      View center = ViewBindings.findChildViewById(rootView, id);
      if (center == null) {
        break missingId;
      }

      id = R.id.map_cont;
      RelativeLayout mapCont = ViewBindings.findChildViewById(rootView, id);
      if (mapCont == null) {
        break missingId;
      }

      id = R.id.marker;
      ImageView marker = ViewBindings.findChildViewById(rootView, id);
      if (marker == null) {
        break missingId;
      }

      id = R.id.ready;
      // The assignment casts the found view to AcsButton, so a view with this id of another class
      // throws ClassCastException instead of taking the missing-id path.
      AcsButton ready = ViewBindings.findChildViewById(rootView, id);
      if (ready == null) {
        break missingId;
      }

      return new VChoosePointBinding((RelativeLayout) rootView, box, center, mapCont, marker,
          ready);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
