/*
 * Gives typed access to the views of the activity_vtaxi_points_bk layout under a ScrollView root.
 * The inflate overloads build the tree and pass its root to bind, and bind also accepts a tree
 * inflated elsewhere. bind resolves ten children in a fixed order before the private constructor
 * runs. The field set matches ActivityVtaxiPointsBinding except that it has progressBar where that
 * class has loadingGlobal, and it has no titlePescapuntos.
 */
package pe.belvaren.conductor.databinding;

import acs.utils.AcsButton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.skydoves.progressview.ProgressView;

import pe.belvaren.conductor.R;

public final class ActivityVtaxiPointsBkBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AcsButton btnHistorial;

  @NonNull
  public final AcsButton btnVerCatalogo;

  @NonNull
  public final LinearLayout linearLayoutContainerCategory;

  @NonNull
  public final LinearLayout linearLayoutGlobal;

  @NonNull
  public final LinearLayout linearLayoutPescapuntos;

  @NonNull
  public final ProgressView progresNivelSatisfaccionCliente;

  @NonNull
  public final ProgressView progresPuntosAcumuladosFecha;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvCountServicesWeek;

  @NonNull
  public final TextView tvFechaVenc;

  /**
   * Reached only from bind once all ten views are non-null, so every public field is set for the
   * instance's whole life.
   */
  private ActivityVtaxiPointsBkBinding(@NonNull ScrollView rootView,
      @NonNull AcsButton btnHistorial, @NonNull AcsButton btnVerCatalogo,
      @NonNull LinearLayout linearLayoutContainerCategory,
      @NonNull LinearLayout linearLayoutGlobal, @NonNull LinearLayout linearLayoutPescapuntos,
      @NonNull ProgressView progresNivelSatisfaccionCliente,
      @NonNull ProgressView progresPuntosAcumuladosFecha, @NonNull ProgressBar progressBar,
      @NonNull TextView tvCountServicesWeek, @NonNull TextView tvFechaVenc) {
    this.rootView = rootView;
    this.btnHistorial = btnHistorial;
    this.btnVerCatalogo = btnVerCatalogo;
    this.linearLayoutContainerCategory = linearLayoutContainerCategory;
    this.linearLayoutGlobal = linearLayoutGlobal;
    this.linearLayoutPescapuntos = linearLayoutPescapuntos;
    this.progresNivelSatisfaccionCliente = progresNivelSatisfaccionCliente;
    this.progresPuntosAcumuladosFecha = progresPuntosAcumuladosFecha;
    this.progressBar = progressBar;
    this.tvCountServicesWeek = tvCountServicesWeek;
    this.tvFechaVenc = tvFechaVenc;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVtaxiPointsBkBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, leaving the root without container layout parameters
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVtaxiPointsBkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the inflated ScrollView rather than
    // parent. Attachment, if requested, happens on the next line instead.
    View root = inflater.inflate(R.layout.activity_vtaxi_points_bk, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVtaxiPointsBkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in declaration order and stop at the first absent view. For example, a layout
    // lacking only progressBar passes the first seven checks, skips tvCountServicesWeek and
    // tvFechaVenc, and reports progressBar.
    missingId: {
      AcsButton btnHistorial = ViewBindings.findChildViewById(rootView, R.id.btnHistorial);
      if (btnHistorial == null) {
        id = R.id.btnHistorial;
        break missingId;
      }
      AcsButton btnVerCatalogo = ViewBindings.findChildViewById(rootView, R.id.btnVerCatalogo);
      if (btnVerCatalogo == null) {
        id = R.id.btnVerCatalogo;
        break missingId;
      }
      LinearLayout linearLayoutContainerCategory = ViewBindings.findChildViewById(rootView, R.id.linearLayoutContainerCategory);
      if (linearLayoutContainerCategory == null) {
        id = R.id.linearLayoutContainerCategory;
        break missingId;
      }
      LinearLayout linearLayoutGlobal = ViewBindings.findChildViewById(rootView, R.id.linearLayoutGlobal);
      if (linearLayoutGlobal == null) {
        id = R.id.linearLayoutGlobal;
        break missingId;
      }
      LinearLayout linearLayoutPescapuntos = ViewBindings.findChildViewById(rootView, R.id.linearLayoutPescapuntos);
      if (linearLayoutPescapuntos == null) {
        id = R.id.linearLayoutPescapuntos;
        break missingId;
      }
      ProgressView progresNivelSatisfaccionCliente = ViewBindings.findChildViewById(rootView, R.id.progresNivelSatisfaccionCliente);
      if (progresNivelSatisfaccionCliente == null) {
        id = R.id.progresNivelSatisfaccionCliente;
        break missingId;
      }
      ProgressView progresPuntosAcumuladosFecha = ViewBindings.findChildViewById(rootView, R.id.progresPuntosAcumuladosFecha);
      if (progresPuntosAcumuladosFecha == null) {
        id = R.id.progresPuntosAcumuladosFecha;
        break missingId;
      }
      // This id and field replace the loadingGlobal lookup of ActivityVtaxiPointsBinding. Code
      // moved between the two classes must use the matching field name.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);
      if (progressBar == null) {
        id = R.id.progressBar;
        break missingId;
      }
      TextView tvCountServicesWeek = ViewBindings.findChildViewById(rootView, R.id.tv_count_services_week);
      if (tvCountServicesWeek == null) {
        id = R.id.tv_count_services_week;
        break missingId;
      }
      TextView tvFechaVenc = ViewBindings.findChildViewById(rootView, R.id.tv_fecha_venc);
      if (tvFechaVenc == null) {
        id = R.id.tv_fecha_venc;
        break missingId;
      }
      // The ScrollView cast is checked only after all ten lookups succeed. A root of another type
      // throws ClassCastException here.
      return new ActivityVtaxiPointsBkBinding((ScrollView) rootView, btnHistorial, btnVerCatalogo,
          linearLayoutContainerCategory, linearLayoutGlobal, linearLayoutPescapuntos,
          progresNivelSatisfaccionCliente, progresPuntosAcumuladosFecha, progressBar,
          tvCountServicesWeek, tvFechaVenc);
    }
    // id always holds the first missing id at this point, and getResourceName turns it into a
    // readable name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
