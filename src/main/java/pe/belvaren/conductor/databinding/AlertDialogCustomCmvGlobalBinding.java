/*
 * Gives typed access to the alert_dialog_custom_cmv_global layout: a LinearLayout root with two
 * AcsButtons, an ImageView and two TextViews. Either inflate overload inflates the tree and calls
 * bind, or callers call bind on a tree inflated elsewhere. bind finds all five children before the
 * private constructor runs, so each public field is non-null for the life of an instance.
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

public final class AlertDialogCustomCmvGlobalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AcsButton btnNegative;

  @NonNull
  public final AcsButton btnPositive;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  private AlertDialogCustomCmvGlobalBinding(@NonNull LinearLayout rootView,
      @NonNull AcsButton btnNegative, @NonNull AcsButton btnPositive, @NonNull ImageView ivIcon,
      @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.ivIcon = ivIcon;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogCustomCmvGlobalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogCustomCmvGlobalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout parameters. With false it returns the inflated
    // root, which bind requires, and attachment is left to the addView call below.
    View root = inflater.inflate(R.layout.alert_dialog_custom_cmv_global, parent, false);
    // A true attachToParent assumes a non-null parent, because addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogCustomCmvGlobalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The five lookups run in order: btn_negative, btn_positive, iv_icon, tv_message, tv_title.
    // The first null stores its id and leaves the block. For example, with iv_icon absent, the two
    // TextView lookups never run.
    missingId: {
      AcsButton btnNegative = ViewBindings.findChildViewById(rootView, R.id.btn_negative);
      if (btnNegative == null) {
        id = R.id.btn_negative;
        break missingId;
      }
      AcsButton btnPositive = ViewBindings.findChildViewById(rootView, R.id.btn_positive);
      if (btnPositive == null) {
        id = R.id.btn_positive;
        break missingId;
      }
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, R.id.iv_icon);
      if (ivIcon == null) {
        id = R.id.iv_icon;
        break missingId;
      }
      TextView tvMessage = ViewBindings.findChildViewById(rootView, R.id.tv_message);
      if (tvMessage == null) {
        id = R.id.tv_message;
        break missingId;
      }
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }
      // Casting to LinearLayout happens only after every child is found. Any other root type
      // throws ClassCastException here.
      return new AlertDialogCustomCmvGlobalBinding((LinearLayout) rootView, btnNegative, btnPositive,
          ivIcon, tvMessage, tvTitle);
    }
    // id is always set on this path, and getResourceName gives a name such as package:id/iv_icon
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
