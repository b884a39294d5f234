/*
 * Binds the activity_vmotivo_cancel_race layout, rooted in a RelativeLayout, to three final
 * fields: an AcsButton, a Spinner and a view of type Text. inflate builds the layout and calls
 * bind. bind looks the three views up in order and either constructs the binding or throws
 * NullPointerException naming the first missing id.
 */
package pe.belvaren.conductor.databinding;

import acs.Text;
import acs.utils.AcsButton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pe.belvaren.conductor.R;

public final class ActivityVmotivoCancelRaceBinding implements ViewBinding {
  /**
   * The RelativeLayout bind was given; bind casts to this type and getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AcsButton btnCancelRace;

  /**
   * Only the reference is held; no adapter or selection is set on the Spinner here.
   */
  @NonNull
  public final Spinner dropdownMotivoCancel;

  /**
   * The view under R.id.tvIdRace must be a Text instance, because bind casts the lookup result on
   * assignment and throws ClassCastException otherwise.
   */
  @NonNull
  public final Text tvIdRace;

  private ActivityVmotivoCancelRaceBinding(@NonNull RelativeLayout rootView,
      @NonNull AcsButton btnCancelRace, @NonNull Spinner dropdownMotivoCancel,
      @NonNull Text tvIdRace) {
    this.rootView = rootView;
    this.btnCancelRace = btnCancelRace;
    this.dropdownMotivoCancel = dropdownMotivoCancel;
    this.tvIdRace = tvIdRace;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVmotivoCancelRaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVmotivoCancelRaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives layout params only; it must be non-null when attachToParent is true, since it
    // is used below.
    View root = inflater.inflate(R.layout.activity_vmotivo_cancel_race, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVmotivoCancelRaceBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Any null lookup breaks out of this block, so the throw after it runs only on failure.
    missingId: {
      id = R.id.btnCancelRace;
      AcsButton btnCancelRace = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelRace == null) {
        break missingId;
      }

      id = R.id.dropdownMotivoCancel;
      Spinner dropdownMotivoCancel = ViewBindings.findChildViewById(rootView, id);
      if (dropdownMotivoCancel == null) {
        break missingId;
      }

      id = R.id.tvIdRace;
      Text tvIdRace = ViewBindings.findChildViewById(rootView, id);
      if (tvIdRace == null) {
        break missingId;
      }

      return new ActivityVmotivoCancelRaceBinding((RelativeLayout) rootView, btnCancelRace,
          dropdownMotivoCancel, tvIdRace);
    }
    // Example: with dropdownMotivoCancel absent, id is R.id.dropdownMotivoCancel, the message
    // names it, and tvIdRace is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
