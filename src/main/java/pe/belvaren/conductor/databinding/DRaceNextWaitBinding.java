/*
 * Inflates or wraps the d_race_next_wait layout, whose root is a CardView, and holds seven
 * children: accept and cancel AcsButton views, four TextView views and a FrameLayout. The two
 * inflate overloads differ only in whether a parent is involved; both end in bind. bind resolves
 * ids in the order accept, cancel, choose_photo, choose_photo2, choose_sign, title, title_cont. It
 * constructs the holder only when all seven exist, and otherwise reports the first missing id by
 * name.
 */
package pe.belvaren.conductor.databinding;

import acs.utils.AcsButton;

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

public final class DRaceNextWaitBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AcsButton accept;

  @NonNull
  public final AcsButton cancel;

  /**
   * Bound to choose_photo, which is a different id from choose_photo2; the two fields never refer
   * to the same view unless the layout reuses one element.
   */
  @NonNull
  public final TextView choosePhoto;

  @NonNull
  public final TextView choosePhoto2;

  /**
   * A TextView rather than a button, so a caller that wants it to be tappable has to attach a
   * click listener to it.
   */
  @NonNull
  public final TextView chooseSign;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout titleCont;

  /**
   * Five parameters in a row are TextView, so mixing up their order would still compile but bind
   * the wrong views to the wrong fields.
   */
  private DRaceNextWaitBinding(@NonNull CardView rootView, @NonNull AcsButton accept,
      @NonNull AcsButton cancel, @NonNull TextView choosePhoto, @NonNull TextView choosePhoto2,
      @NonNull TextView chooseSign, @NonNull TextView title, @NonNull FrameLayout titleCont) {
    this.rootView = rootView;
    this.accept = accept;
    this.cancel = cancel;
    this.choosePhoto = choosePhoto;
    this.choosePhoto2 = choosePhoto2;
    this.chooseSign = chooseSign;
    this.title = title;
    this.titleCont = titleCont;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returned as CardView, so callers reach card-specific methods without casting.
    return rootView;
  }

  @NonNull
  public static DRaceNextWaitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DRaceNextWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the inflater returns the CardView root itself instead of
    // the parent.
    View root = inflater.inflate(R.layout.d_race_next_wait, parent, false);
    if (attachToParent) {
      // The parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DRaceNextWaitBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported by name.
    int id;
    missingId: {
      id = R.id.accept;
      AcsButton accept = ViewBindings.findChildViewById(rootView, id);
      if (accept == null) {
        break missingId;
      }

      id = R.id.cancel;
      AcsButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.choose_photo;
      TextView choosePhoto = ViewBindings.findChildViewById(rootView, id);
      if (choosePhoto == null) {
        break missingId;
      }

      // The id is choose_photo2 with no underscore before the digit, so the field becomes
      // choosePhoto2.
      id = R.id.choose_photo2;
      TextView choosePhoto2 = ViewBindings.findChildViewById(rootView, id);
      if (choosePhoto2 == null) {
        break missingId;
      }

      id = R.id.choose_sign;
      TextView chooseSign = ViewBindings.findChildViewById(rootView, id);
      if (chooseSign == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_cont;
      FrameLayout titleCont = ViewBindings.findChildViewById(rootView, id);
      if (titleCont == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order exactly; any reordering must change
      // both places together.
      return new DRaceNextWaitBinding((CardView) rootView, accept, cancel, choosePhoto,
          choosePhoto2, chooseSign, title, titleCont);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
