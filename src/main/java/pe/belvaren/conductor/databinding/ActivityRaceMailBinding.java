/*
 * Holds typed references to the activity_race_mail layout, an AcsBox root with four AcsButton
 * children and an ImageView. inflate builds the tree and passes it to bind. bind looks up each
 * child by ID in a fixed order and stops at the first one that is absent. On success it calls the
 * private constructor, whose final fields then stay fixed for the binding's life.
 */
package pe.belvaren.conductor.databinding;

import acs.utils.AcsBox;
import acs.utils.AcsButton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pe.belvaren.conductor.R;

public final class ActivityRaceMailBinding implements ViewBinding {
  @NonNull
  private final AcsBox rootView;

  @NonNull
  public final AcsButton accept;

  /**
   * Not looked up as a child: bind fills it with the root itself, so box and getRoot() return the
   * same object.
   */
  @NonNull
  public final AcsBox box;

  @NonNull
  public final AcsButton cancel;

  @NonNull
  public final AcsButton dst;

  @NonNull
  public final ImageView map;

  @NonNull
  public final AcsButton org;

  private ActivityRaceMailBinding(@NonNull AcsBox rootView, @NonNull AcsButton accept,
      @NonNull AcsBox box, @NonNull AcsButton cancel, @NonNull AcsButton dst,
      @NonNull ImageView map, @NonNull AcsButton org) {
    this.rootView = rootView;
    this.accept = accept;
    this.box = box;
    this.cancel = cancel;
    this.dst = dst;
    this.map = map;
    this.org = org;
  }

  @Override
  @NonNull
  public AcsBox getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRaceMailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRaceMailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_race_mail, parent, false);
    // Attaching is done here rather than by the inflater, so the returned View is the layout root;
    // a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRaceMailBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to the error below.
    int id;
    // id always holds the last ID tried, so after a break it names the first view not found. For
    // example, if accept is present and cancel is absent, the message reports cancel.
    missingId: {
      id = R.id.accept;
      AcsButton accept = ViewBindings.findChildViewById(rootView, id);
      if (accept == null) {
        break missingId;
      }

      // This cast runs only after accept is found, so when accept is missing the missing-view
      // error wins over a ClassCastException.
      AcsBox box = (AcsBox) rootView;

      id = R.id.cancel;
      AcsButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.dst;
      AcsButton dst = ViewBindings.findChildViewById(rootView, id);
      if (dst == null) {
        break missingId;
      }

      id = R.id.map;
      ImageView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.org;
      AcsButton org = ViewBindings.findChildViewById(rootView, id);
      if (org == null) {
        break missingId;
      }

      return new ActivityRaceMailBinding((AcsBox) rootView, accept, box, cancel, dst, map, org);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
