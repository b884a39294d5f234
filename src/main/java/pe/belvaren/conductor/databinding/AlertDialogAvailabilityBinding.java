/*
 * Gives typed access to the alert_dialog_availability layout: a LinearLayout root holding two
 * TextViews and two AcsButtons. Both inflate overloads end in bind, which finds all four children
 * in a fixed order before the private constructor runs. An instance therefore never has a null
 * field.
 */
package pe.belvaren.conductor.databinding;

import acs.utils.AcsButton;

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

public final class AlertDialogAvailabilityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alertMessage;

  @NonNull
  public final TextView alertTitle;

  @NonNull
  public final AcsButton buttonNegative;

  @NonNull
  public final AcsButton buttonPositive;

  private AlertDialogAvailabilityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView alertMessage, @NonNull TextView alertTitle,
      @NonNull AcsButton buttonNegative, @NonNull AcsButton buttonPositive) {
    this.rootView = rootView;
    this.alertMessage = alertMessage;
    this.alertTitle = alertTitle;
    this.buttonNegative = buttonNegative;
    this.buttonPositive = buttonPositive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogAvailabilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogAvailabilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false takes layout parameters from parent but returns the inflated root
    // itself. That root is the view bind must receive.
    View root = inflater.inflate(R.layout.alert_dialog_availability, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogAvailabilityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The four lookups run in field order: alertMessage, alertTitle, buttonNegative, then
    // buttonPositive. The first null records its id and breaks out. For example, a layout lacking
    // both buttons reports only buttonNegative, because buttonPositive is never looked up.
    missingId: {
      TextView alertMessage = ViewBindings.findChildViewById(rootView, R.id.alertMessage);
      if (alertMessage == null) {
        id = R.id.alertMessage;
        break missingId;
      }
      TextView alertTitle = ViewBindings.findChildViewById(rootView, R.id.alertTitle);
      if (alertTitle == null) {
        id = R.id.alertTitle;
        break missingId;
      }
      AcsButton buttonNegative = ViewBindings.findChildViewById(rootView, R.id.buttonNegative);
      if (buttonNegative == null) {
        id = R.id.buttonNegative;
        break missingId;
      }
      AcsButton buttonPositive = ViewBindings.findChildViewById(rootView, R.id.buttonPositive);
      if (buttonPositive == null) {
        id = R.id.buttonPositive;
        break missingId;
      }
      // The LinearLayout cast happens only once every child is found. A root of another type
      // throws ClassCastException instead of the missing-view error.
      return new AlertDialogAvailabilityBinding((LinearLayout) rootView, alertMessage, alertTitle,
          buttonNegative, buttonPositive);
    }
    // Only a break reaches this line, so id is assigned. The message carries the resource name
    // from getResourceName rather than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
