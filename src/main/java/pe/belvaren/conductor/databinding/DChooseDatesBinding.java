/*
 * Inflates or wraps the d_choose_dates layout and keeps direct references to its FrameLayout root
 * and four child views: two AcsButton views, a DateRangeCalendarView and a plain View. Both
 * inflate overloads lead into bind, which looks up the children by id in a fixed order. The holder
 * is built only when every lookup succeeds; otherwise bind throws a NullPointerException naming
 * the first id it could not find. The fields are final, so after binding callers read them
 * directly without further lookups.
 */
package pe.belvaren.conductor.databinding;

import acs.utils.AcsButton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.archit.calendardaterangepicker.customviews.DateRangeCalendarView;

import pe.belvaren.conductor.R;

public final class DChooseDatesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AcsButton accept;

  @NonNull
  public final DateRangeCalendarView calendar;

  @NonNull
  public final AcsButton cancel;

  /**
   * Typed as a plain View, so only View methods are reachable unless the caller casts.
   */
  @NonNull
  public final View overlay;

  private DChooseDatesBinding(@NonNull FrameLayout rootView, @NonNull AcsButton accept,
      @NonNull DateRangeCalendarView calendar, @NonNull AcsButton cancel, @NonNull View overlay) {
    this.rootView = rootView;
    this.accept = accept;
    this.calendar = calendar;
    this.cancel = cancel;
    this.overlay = overlay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DChooseDatesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to resolve the root's layout attributes
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DChooseDatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so inflate returns the layout root itself and not the
    // parent; bind needs that root.
    View root = inflater.inflate(R.layout.d_choose_dates, parent, false);
    if (attachToParent) {
      // A parent must be supplied whenever attachToParent is true, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DChooseDatesBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported by name.
    int id;
    missingId: {
      id = R.id.accept;
      AcsButton accept = ViewBindings.findChildViewById(rootView, id);
      if (accept == null) {
        break missingId;
      }

      id = R.id.calendar;
      DateRangeCalendarView calendar = ViewBindings.findChildViewById(rootView, id);
      if (calendar == null) {
        break missingId;
      }

      id = R.id.cancel;
      AcsButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      // The layout root must be a FrameLayout; any other root type fails this cast with a
      // ClassCastException.
      return new DChooseDatesBinding((FrameLayout) rootView, accept, calendar, cancel, overlay);
    }
    // getResourceName turns the numeric id into the package:type/entry form, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
