/*
 * Gives typed access to the views of the activity_vtaxi_points layout: two AcsButtons, three
 * LinearLayouts, a ProgressBar, two ProgressViews and three TextViews, all under a RelativeLayout
 * root. Control enters through either inflate overload, which builds the tree and passes its root
 * to bind, or through bind directly for a tree inflated elsewhere. bind resolves all eleven
 * children in a fixed order and only then calls the private constructor, so an instance never
 * holds a null field.
 */
package pe.belvaren.conductor.databinding;

import acs.utils.AcsButton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.skydoves.progressview.ProgressView;

import pe.belvaren.conductor.R;

public final class ActivityVtaxiPointsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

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
  public final ProgressBar loadingGlobal;

  @NonNull
  public final ProgressView progresNivelSatisfaccionCliente;

  @NonNull
  public final ProgressView progresPuntosAcumuladosFecha;

  @NonNull
  public final TextView titlePescapuntos;

  @NonNull
  public final TextView tvCountServicesWeek;

  @NonNull
  public final TextView tvFechaVenc;

  /**
   * Only bind calls this constructor, and only after every lookup has returned non-null; that is
   * what backs the NonNull annotations on the public fields.
   */
  private ActivityVtaxiPointsBinding(@NonNull RelativeLayout rootView,
      @NonNull AcsButton btnHistorial, @NonNull AcsButton btnVerCatalogo,
      @NonNull LinearLayout linearLayoutContainerCategory,
      @NonNull LinearLayout linearLayoutGlobal, @NonNull LinearLayout linearLayoutPescapuntos,
      @NonNull ProgressBar loadingGlobal,
      @NonNull ProgressView progresNivelSatisfaccionCliente,
      @NonNull ProgressView progresPuntosAcumuladosFecha, @NonNull TextView titlePescapuntos,
      @NonNull TextView tvCountServicesWeek, @NonNull TextView tvFechaVenc) {
    this.rootView = rootView;
    this.btnHistorial = btnHistorial;
    this.btnVerCatalogo = btnVerCatalogo;
    this.linearLayoutContainerCategory = linearLayoutContainerCategory;
    this.linearLayoutGlobal = linearLayoutGlobal;
    this.linearLayoutPescapuntos = linearLayoutPescapuntos;
    this.loadingGlobal = loadingGlobal;
    this.progresNivelSatisfaccionCliente = progresNivelSatisfaccionCliente;
    this.progresPuntosAcumuladosFecha = progresPuntosAcumuladosFecha;
    this.titlePescapuntos = titlePescapuntos;
    this.tvCountServicesWeek = tvCountServicesWeek;
    this.tvFechaVenc = tvFechaVenc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVtaxiPointsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout parameters from a
    // container and is left for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVtaxiPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the inflated root itself, which bind needs,
    // while parent still supplies the layout parameters.
    View root = inflater.inflate(R.layout.activity_vtaxi_points, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVtaxiPointsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each check stores the failing id and breaks out of this labeled block at the first null, so
    // the lookups after it are skipped. For example, if btnHistorial and btnVerCatalogo are found
    // but linearLayoutContainerCategory is not, the remaining eight lookups never run and only
    // that id is reported.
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
      ProgressBar loadingGlobal = ViewBindings.findChildViewById(rootView, R.id.loadingGlobal);
      if (loadingGlobal == null) {
        id = R.id.loadingGlobal;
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
      // From here on the field names differ in form from the ids: titlePescapuntos,
      // tvCountServicesWeek and tvFechaVenc are looked up by underscore ids such as
      // title_pescapuntos.
      TextView titlePescapuntos = ViewBindings.findChildViewById(rootView, R.id.title_pescapuntos);
      if (titlePescapuntos == null) {
        id = R.id.title_pescapuntos;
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
      // The cast runs only after all eleven views are found. A root that is not a RelativeLayout
      // fails here with ClassCastException, not with the missing-view message.
      return new ActivityVtaxiPointsBinding((RelativeLayout) rootView, btnHistorial, btnVerCatalogo,
          linearLayoutContainerCategory, linearLayoutGlobal, linearLayoutPescapuntos, loadingGlobal,
          progresNivelSatisfaccionCliente, progresPuntosAcumuladosFecha, titlePescapuntos,
          tvCountServicesWeek, tvFechaVenc);
    }
    // This line is reached only through a break, so id is always assigned. getResourceName turns
    // id into a readable name such as package:id/tv_fecha_venc for the message. The local
    // missingId shares its name with the block label, which Java allows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
