/*
 * Gives typed access to the alert_dialog_custom_cmv_id layout: a LinearLayout root holding one
 * AcsButton, an ImageView and two TextViews. The inflate overloads hand the new root to bind,
 * which resolves the four children in order before calling the private constructor. It therefore
 * yields an instance with every field set or throws.
 */
package pe.belvaren.conductor.databinding;

import acs.utils.AcsButton;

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

public final class AlertDialogCustomCmvIdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AcsButton btnIdRace;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final TextView titleTextView;

  private AlertDialogCustomCmvIdBinding(@NonNull LinearLayout rootView,
      @NonNull AcsButton btnIdRace, @NonNull ImageView iconImageView,
      @NonNull TextView messageTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.btnIdRace = btnIdRace;
    this.iconImageView = iconImageView;
    this.messageTextView = messageTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogCustomCmvIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogCustomCmvIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the inflated root instead of parent. parent is
    // used only to build its layout parameters.
    View root = inflater.inflate(R.layout.alert_dialog_custom_cmv_id, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogCustomCmvIdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run btnIdRace, iconImageView, messageTextView, then titleTextView, and stop at the
    // first null. For example, a tree missing messageTextView never looks up titleTextView, and
    // the error names messageTextView.
    missingId: {
      AcsButton btnIdRace = ViewBindings.findChildViewById(rootView, R.id.btnIdRace);
      if (btnIdRace == null) {
        id = R.id.btnIdRace;
        break missingId;
      }
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, R.id.iconImageView);
      if (iconImageView == null) {
        id = R.id.iconImageView;
        break missingId;
      }
      TextView messageTextView = ViewBindings.findChildViewById(rootView, R.id.messageTextView);
      if (messageTextView == null) {
        id = R.id.messageTextView;
        break missingId;
      }
      TextView titleTextView = ViewBindings.findChildViewById(rootView, R.id.titleTextView);
      if (titleTextView == null) {
        id = R.id.titleTextView;
        break missingId;
      }
      // The LinearLayout cast is reached only once all four views are found. A root of another
      // type throws ClassCastException.
      return new AlertDialogCustomCmvIdBinding((LinearLayout) rootView, btnIdRace, iconImageView,
          messageTextView, titleTextView);
    }
    // Only a break leads here, so id holds the first missing view's id. It is converted to a
    // resource name before being placed in the NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
