/*
 * Binds the activity_requests layout, a RelativeLayout root with four TextViews, two ImageViews
 * and a CircleProgressView, to public final fields. Either inflate overload creates the tree, and
 * bind then resolves the seven child IDs in order. bind throws on the first missing child and
 * otherwise builds the binding through the private constructor. The root is exposed twice, through
 * getRoot() and the root field, both holding the same object.
 */
package pe.belvaren.conductor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.grabner.circleprogress.CircleProgressView;

import pe.belvaren.conductor.R;

public final class ActivityRequestsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView address;

  /**
   * Typed as the circleprogress library's view, so the layout must use that class for this ID or
   * the lookup's cast throws.
   */
  @NonNull
  public final CircleProgressView circle;

  @NonNull
  public final TextView distancia;

  @NonNull
  public final ImageView map;

  @NonNull
  public final TextView name;

  /**
   * An ImageView like map; the binding attaches no click handling to it, so any reaction to taps
   * is set up by callers.
   */
  @NonNull
  public final ImageView reject;

  /**
   * Not a lookup result: bind assigns the root view itself here, so root and getRoot() are the
   * same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView typeService;

  /**
   * Private, so instances come only from bind, which passes root twice, once as rootView and once
   * as the root field.
   */
  private ActivityRequestsBinding(@NonNull RelativeLayout rootView, @NonNull TextView address,
      @NonNull CircleProgressView circle, @NonNull TextView distancia, @NonNull ImageView map,
      @NonNull TextView name, @NonNull ImageView reject, @NonNull RelativeLayout root,
      @NonNull TextView typeService) {
    this.rootView = rootView;
    this.address = address;
    this.circle = circle;
    this.distancia = distancia;
    this.map = map;
    this.name = name;
    this.reject = reject;
    this.root = root;
    this.typeService = typeService;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRequestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so the RelativeLayout root comes back; attaching is done by hand
    // below and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_requests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRequestsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to the error below.
    int id;
    // id is updated before every lookup, so after a break it still holds the ID that was not
    // found, and the error below names that view.
    missingId: {
      id = R.id.address;
      // Each lookup casts its result to the declared type, so a view with this ID but another
      // class throws ClassCastException instead of taking the break.
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.circle;
      CircleProgressView circle = ViewBindings.findChildViewById(rootView, id);
      if (circle == null) {
        break missingId;
      }

      id = R.id.distancia;
      TextView distancia = ViewBindings.findChildViewById(rootView, id);
      if (distancia == null) {
        break missingId;
      }

      id = R.id.map;
      ImageView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.reject;
      ImageView reject = ViewBindings.findChildViewById(rootView, id);
      if (reject == null) {
        break missingId;
      }

      // Cast only after the first six lookups succeed, so a missing child among them is reported
      // before a wrong root class could throw.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.type_service;
      TextView typeService = ViewBindings.findChildViewById(rootView, id);
      if (typeService == null) {
        break missingId;
      }

      // All seven lookups succeeded here, so every field of the returned binding refers to a view
      // in this tree.
      return new ActivityRequestsBinding((RelativeLayout) rootView, address, circle, distancia, map,
          name, reject, root, typeService);
    }
    // getResourceName turns the failed int ID into its package:type/entry name, so the exception
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
