/*
 * Inflates or wraps the d_choose_vehiculo layout and exposes its LinearLayout root along with an
 * AcsBox, a close AcsButton, a RecyclerView and a title TextView. Both inflate overloads delegate
 * to bind after inflating without attaching. bind checks box, close, list and title in that order.
 * It returns a populated holder only when all four are present, and otherwise it throws with the
 * resource name of the first absent id.
 */
package pe.belvaren.conductor.databinding;

import acs.utils.AcsBox;
import acs.utils.AcsButton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pe.belvaren.conductor.R;

public final class DChooseVehiculoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AcsBox box;

  @NonNull
  public final AcsButton close;

  /**
   * Only the view is held here; its adapter and layout manager are left for the caller to set.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView title;

  private DChooseVehiculoBinding(@NonNull LinearLayout rootView, @NonNull AcsBox box,
      @NonNull AcsButton close, @NonNull RecyclerView list, @NonNull TextView title) {
    this.rootView = rootView;
    this.box = box;
    this.close = close;
    this.list = list;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DChooseVehiculoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), so the returned root has no parent yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DChooseVehiculoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.d_choose_vehiculo, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; the root is added as that parent's
      // last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DChooseVehiculoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported by name.
    int id;
    missingId: {
      id = R.id.box;
      // The generic lookup returns whatever type the variable declares, so a view of another class
      // under this id would fail at this assignment.
      AcsBox box = ViewBindings.findChildViewById(rootView, id);
      if (box == null) {
        break missingId;
      }

      id = R.id.close;
      AcsButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The LinearLayout cast holds only while the layout's outermost element stays a
      // LinearLayout.
      return new DChooseVehiculoBinding((LinearLayout) rootView, box, close, list, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException because a missing required view would otherwise surface
    // later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
