/*
 * Binds a layout holding one bar chart to typed fields. bind looks up only the chart by id. The
 * root field is not a lookup: it is the top LinearLayout itself. A missing chart produces an
 * exception naming its id.
 */
package pe.belvaren.conductor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;

import pe.belvaren.conductor.R;

public final class ActivityTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BarChart chart;

  @NonNull
  public final LinearLayout root;

  private ActivityTestBinding(@NonNull LinearLayout rootView, @NonNull BarChart chart,
      @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.chart = chart;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Inflates unattached so the returned view is the layout root; attaching with a non-null
    // parent is done by hand.
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    // The chart is the only lookup, so it is the only view that can reach the throw below.
    missingId: {
      id = R.id.chart;
      BarChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      // No lookup here: root is the same object as rootView, so binding.root and getRoot() return
      // one view.
      LinearLayout root = (LinearLayout) rootView;

      return new ActivityTestBinding((LinearLayout) rootView, chart, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
