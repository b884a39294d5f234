/*
 * Binds the activity_main layout to typed fields. inflate builds the view tree and hands its root
 * to bind, which looks up each required child by id, stops at the first one that is missing, and
 * passes them all to the private constructor. The root must be a DrawerLayout. It is stored twice,
 * as the private rootView that getRoot returns and as the public drawerLayout field. All fields
 * are final, so a binding always refers to the tree it was built from.
 */
package pe.belvaren.conductor.databinding;

import acs.utils.AcsButton;
import acs.utils.AcsLock;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;

import pe.belvaren.conductor.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Same object as drawerLayout; being private, it is reached only through getRoot.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ImageView btnDrawer;

  @NonNull
  public final ImageView btnTest;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView icImmediate;

  @NonNull
  public final AcsButton location;

  @NonNull
  public final AcsLock lock;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final ImageView scheduledTrips;

  @NonNull
  public final ToggleButton servicioAeropuerto;

  /**
   * Private so that instances come only from bind, which has already checked every argument; the
   * constructor itself only stores references.
   */
  private ActivityMainBinding(@NonNull DrawerLayout rootView,
      @NonNull ImageView btnDrawer, @NonNull ImageView btnTest,
      @NonNull DrawerLayout drawerLayout,
      @NonNull ImageView icImmediate, @NonNull AcsButton location, @NonNull AcsLock lock,
      @NonNull NavigationView navView, @NonNull ImageView scheduledTrips,
      @NonNull ToggleButton servicioAeropuerto) {
    this.rootView = rootView;
    this.btnDrawer = btnDrawer;
    this.btnTest = btnTest;
    this.drawerLayout = drawerLayout;
    this.icImmediate = icImmediate;
    this.location = location;
    this.lock = lock;
    this.navView = navView;
    this.scheduledTrips = scheduledTrips;
    this.servicioAeropuerto = servicioAeropuerto;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so parent can still supply layout params for the
    // root, then attaches separately below. When attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the view that was not
    // found; reaching the return means every view was found. For example, if btnTest is absent, id
    // stays R.id.btnTest and the exception names it.
    missingId: {
      id = R.id.btnDrawer;
      ImageView btnDrawer = ViewBindings.findChildViewById(rootView, id);
      if (btnDrawer == null) {
        break missingId;
      }

      id = R.id.btnTest;
      ImageView btnTest = ViewBindings.findChildViewById(rootView, id);
      if (btnTest == null) {
        break missingId;
      }

      // The drawer is the root itself, not a looked-up child. This cast throws ClassCastException
      // if the layout's root is another type, but only after btnDrawer and btnTest have passed
      // their checks.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.ic_immediate;
      ImageView icImmediate = ViewBindings.findChildViewById(rootView, id);
      if (icImmediate == null) {
        break missingId;
      }

      id = R.id.location;
      AcsButton location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.lock;
      AcsLock lock = ViewBindings.findChildViewById(rootView, id);
      if (lock == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.scheduled_trips;
      ImageView scheduledTrips = ViewBindings.findChildViewById(rootView, id);
      if (scheduledTrips == null) {
        break missingId;
      }

      id = R.id.servicio_aeropuerto;
      ToggleButton servicioAeropuerto = ViewBindings.findChildViewById(rootView, id);
      if (servicioAeropuerto == null) {
        break missingId;
      }

      return new ActivityMainBinding((DrawerLayout) rootView, btnDrawer,
          btnTest, drawerLayout, icImmediate, location, lock, navView, scheduledTrips,
          servicioAeropuerto);
    }
    // getResourceName turns the numeric id into its package:id/name form, so the message ends with
    // something like id/nav_view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
