/*
 * Binds the v_earnings layout. Inflate creates the view tree under a LinearLayout root and passes
 * it to bind, which resolves eight children by id (an AcsBox, a BarChart, four TextViews, a nested
 * LinearLayout and a RecyclerView) into public final fields. Lookups run in declaration order,
 * each storing its id first, so when one returns null the exception names exactly that id and
 * later ones are not checked. Only bind calls the constructor, after every lookup succeeded, so a
 * returned binding never holds a null field.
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

import com.github.mikephil.charting.charts.BarChart;

import pe.belvaren.conductor.R;

public final class VEarningsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AcsBox box;

  @NonNull
  public final BarChart chart;

  @NonNull
  public final TextView commission;

  @NonNull
  public final TextView dates;

  @NonNull
  public final LinearLayout datesCont;

  @NonNull
  public final TextView gain;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView total;

  private VEarningsBinding(@NonNull LinearLayout rootView, @NonNull AcsBox box,
      @NonNull BarChart chart, @NonNull TextView commission, @NonNull TextView dates,
      @NonNull LinearLayout datesCont, @NonNull TextView gain, @NonNull RecyclerView list,
      @NonNull TextView total) {
    this.rootView = rootView;
    this.box = box;
    this.chart = chart;
    this.commission = commission;
    this.dates = dates;
    this.datesCont = datesCont;
    this.gain = gain;
    this.list = list;
    this.total = total;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VEarningsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VEarningsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. Attachment is a separate addView
    // guarded by attachToParent, which must not be true with a null parent.
    View root = inflater.inflate(R.layout.v_earnings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VEarningsBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    // Example: if the layout has box and chart but no commission view, id is left at
    // R.id.commission, the break skips the constructor, and the message carries that id's resource
    // name.
    missingId: {
      id = R.id.box;
      AcsBox box = ViewBindings.findChildViewById(rootView, id);
      if (box == null) {
        break missingId;
      }

      id = R.id.chart;
      BarChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.commission;
      TextView commission = ViewBindings.findChildViewById(rootView, id);
      if (commission == null) {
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

      id = R.id.gain;
      TextView gain = ViewBindings.findChildViewById(rootView, id);
      if (gain == null) {
        break missingId;
      }

      id = R.id.list;
      // The generic lookup result is cast at this assignment, so a view with this id of another
      // class fails with ClassCastException rather than being reported as missing.
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      return new VEarningsBinding((LinearLayout) rootView, box, chart, commission, dates, datesCont,
          gain, list, total);
    }
    // getResourceName turns the numeric id into its package:type/name form for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
