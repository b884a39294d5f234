/*
 * Binds the v_historial layout to four typed children under a LinearLayout root. Inflate creates
 * the tree, bind finds box, dates, dates_cont and list by id in that order, and the private
 * constructor stores them with the root. A missing child aborts binding, and the exception names
 * the first id that was not found.
 */
package pe.belvaren.conductor.databinding;

import acs.utils.AcsBox;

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

public final class VHistorialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AcsBox box;

  @NonNull
  public final TextView dates;

  @NonNull
  public final LinearLayout datesCont;

  @NonNull
  public final RecyclerView list;

  private VHistorialBinding(@NonNull LinearLayout rootView, @NonNull AcsBox box,
      @NonNull TextView dates, @NonNull LinearLayout datesCont, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.box = box;
    this.dates = dates;
    this.datesCont = datesCont;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VHistorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VHistorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params during inflation, while attachment waits for the explicit
    // addView, so a true attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.v_historial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VHistorialBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    // For example, if only list is absent, the first three lookups succeed, id ends at R.id.list,
    // and the message names list.
    missingId: {
      id = R.id.box;
      AcsBox box = ViewBindings.findChildViewById(rootView, id);
      if (box == null) {
        break missingId;
      }

      id = R.id.dates;
      TextView dates = ViewBindings.findChildViewById(rootView, id);
      if (dates == null) {
        break missingId;
      }

      id = R.id.dates_cont;
      LinearLayout datesCont = ViewBindings.findChildViewById(rootView, id);
      if (datesCont == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null; a non-LinearLayout root throws
      // ClassCastException at this cast.
      return new VHistorialBinding((LinearLayout) rootView, box, dates, datesCont, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
