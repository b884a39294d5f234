/*
 * Binds the settings screen's layout to typed fields. inflate builds the tree from
 * R.layout.activity_settings and hands its root to bind, which resolves eight required children in
 * a fixed order. If any child is absent, bind stops at the first one missing and throws, so a
 * returned binding always holds every field non-null. The root is a ScrollView, and getRoot
 * returns it for use as the screen's content view.
 */
package pe.belvaren.conductor.databinding;

import acs.utils.AcsButton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import pe.belvaren.conductor.R;

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AcsButton calculator;

  @NonNull
  public final TextView email;

  @NonNull
  public final AcsButton extras;

  @NonNull
  public final AcsButton logout;

  @NonNull
  public final TextView name;

  @NonNull
  public final CircleImageView photo;

  @NonNull
  public final AcsButton polices;

  @NonNull
  public final AcsButton terms;

  /**
   * Private constructor; bind is the only caller, and it passes views it has already confirmed
   * exist.
   */
  private ActivitySettingsBinding(@NonNull ScrollView rootView, @NonNull AcsButton calculator,
      @NonNull TextView email, @NonNull AcsButton extras, @NonNull AcsButton logout,
      @NonNull TextView name, @NonNull CircleImageView photo, @NonNull AcsButton polices,
      @NonNull AcsButton terms) {
    this.rootView = rootView;
    this.calculator = calculator;
    this.email = email;
    this.extras = extras;
    this.logout = logout;
    this.name = name;
    this.photo = photo;
    this.polices = polices;
    this.terms = terms;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // attachToRoot is forced to false here because inflating with true returns parent instead of
    // the inflated root, which bind needs. Attaching is done by hand just below.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // parent must be non-null whenever attachToRoot is true, or addView fails.
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    // Every failed lookup jumps to the end of this labeled block, past the return, so control
    // reaches the throw with id naming the failed view. For example, if email is missing,
    // calculator is found first, then id is set to R.id.email and the message names email.
    missingId: {
      id = R.id.calculator;
      AcsButton calculator = ViewBindings.findChildViewById(rootView, id);
      if (calculator == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.extras;
      AcsButton extras = ViewBindings.findChildViewById(rootView, id);
      if (extras == null) {
        break missingId;
      }

      id = R.id.logout;
      AcsButton logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.photo;
      CircleImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.polices;
      AcsButton polices = ViewBindings.findChildViewById(rootView, id);
      if (polices == null) {
        break missingId;
      }

      id = R.id.terms;
      AcsButton terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ScrollView; otherwise a ClassCastException
      // is thrown after all lookups succeed.
      return new ActivitySettingsBinding((ScrollView) rootView, calculator, email, extras, logout,
          name, photo, polices, terms);
    }
    // getResourceName converts the numeric id into its full resource name for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
