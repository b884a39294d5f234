/*
 * Connects a VProcess screen to its layout. The constructor looks up each view by id inside a
 * source view, stores it into the screen's fields, and attaches click listeners that call the
 * screen's handler methods; unbind later undoes all of that. Every view that gets a listener is
 * also kept in this object's own View fields so unbind can detach it, and five of those have a
 * handler but no field on the screen. Construction has to happen after the layout is set, and
 * unbind may run only once per binding.
 */
package pe.belvaren.driver.activities;

import acs.utils.AcsBox;
import acs.utils.AcsButton;
import acs.utils.AcsLock;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pe.belvaren.conductor.R;

public class VProcess_ViewBinding implements Unbinder {
  /**
   * Screen being bound. Unbind sets it to null and uses that null to detect a second call.
   */
  private VProcess target;

  /**
   * Clickable views are held here only so unbind can remove their listeners later.
   */
  private View navigateView;

  private View infoView;

  private View arrivedView;

  private View finishView;

  private View agregarParadaView;

  private View fotosView;

  private View notAppearView;

  private View btnSalirProcessView;

  private View racesView;

  private View messageView;

  private View clicGananciasView;

  private View callView;

  private View pyTollRemoveView;

  /**
   * Binds against the activity's whole window decor view, so each id is searched in the full
   * window hierarchy. The content view must already be set, or the required-view lookups below
   * fail.
   */
  public VProcess_ViewBinding(VProcess target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws an IllegalStateException that quotes its description string when the id is
   * absent from source. The typed lookups also throw when the view is not of the requested class,
   * so a layout that drops or retypes one of these views fails here rather than later on a null
   * field. The parameter target is final so that the anonymous listeners can capture it.
   */
  public VProcess_ViewBinding(final VProcess target, View source) {
    this.target = target;

    // Reused for each view that gets a listener: the view is looked up once, cast into the screen
    // field, kept for unbind, then given its listener.
    View view;
    target._box = Utils.findRequiredViewAsType(source, R.id.box, "field '_box'", AcsBox.class);
    target._title = Utils.findRequiredViewAsType(source, R.id.title, "field '_title'", TextView.class);
    target._loading = Utils.findRequiredView(source, R.id.loading, "field '_loading'");
    target._map_cont = Utils.findRequiredViewAsType(source, R.id.map_cont, "field '_map_cont'", RelativeLayout.class);
    target._carrera = Utils.findRequiredView(source, R.id.carrera, "field '_carrera'");
    target._org_cont = Utils.findRequiredView(source, R.id.org_cont, "field '_org_cont'");
    target._org_mkr = Utils.findRequiredViewAsType(source, R.id.org_mkr, "field '_org_mkr'", ImageView.class);
    target._org_adr = Utils.findRequiredViewAsType(source, R.id.org_adr, "field '_org_adr'", TextView.class);
    target._dst_cont = Utils.findRequiredView(source, R.id.dst_cont, "field '_dst_cont'");
    target._dst_adr = Utils.findRequiredViewAsType(source, R.id.dst_adr, "field '_dst_adr'", TextView.class);
    // The description names both the field and the handler, so a missing view's error message
    // covers both uses.
    view = Utils.findRequiredView(source, R.id.navigate, "field '_navigate' and method '__navigate'");
    target._navigate = Utils.castView(view, R.id.navigate, "field '_navigate'", AcsButton.class);
    navigateView = view;
    // DebouncingOnClickListener drops further clicks that arrive before the previous one has been
    // handled, so a quick double tap calls __navigate only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.__navigate();
      }
    });
    target._nombre = Utils.findRequiredViewAsType(source, R.id.nombre, "field '_nombre'", TextView.class);
    view = Utils.findRequiredView(source, R.id.info, "field '_info' and method '__info'");
    target._info = Utils.castView(view, R.id.info, "field '_info'", TextView.class);
    infoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.__info();
      }
    });
    target._fecha_programado = Utils.findRequiredViewAsType(source, R.id.fecha_programado, "field '_fecha_programado'", TextView.class);
    view = Utils.findRequiredView(source, R.id.arrived, "field '_arrived' and method '__arrived'");
    target._arrived = Utils.castView(view, R.id.arrived, "field '_arrived'", AcsButton.class);
    arrivedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.__arrived();
      }
    });
    target._lock = Utils.findRequiredViewAsType(source, R.id.lock, "field '_lock'", AcsLock.class);
    target._pagar = Utils.findRequiredView(source, R.id.pagar, "field '_pagar'");
    target._method = Utils.findRequiredViewAsType(source, R.id.method, "field '_method'", TextView.class);
    target._monto = Utils.findRequiredViewAsType(source, R.id.monto, "field '_monto'", TextView.class);
    target._py_details = Utils.findRequiredView(source, R.id.py_details, "field '_py_details'");
    target._py_base_cont = Utils.findRequiredView(source, R.id.py_base_cont, "field '_py_base_cont'");
    target._py_base = Utils.findRequiredViewAsType(source, R.id.py_base, "field '_py_base'", TextView.class);
    target._py_toll_cont = Utils.findRequiredView(source, R.id.py_toll_cont, "field '_py_toll_cont'");
    target._py_toll = Utils.findRequiredViewAsType(source, R.id.py_toll, "field '_py_toll'", TextView.class);
    target._py_wait_cont = Utils.findRequiredView(source, R.id.py_wait_cont, "field '_py_wait_cont'");
    target._py_wait = Utils.findRequiredViewAsType(source, R.id.py_wait, "field '_py_wait'", TextView.class);
    target._py_promo_cont = Utils.findRequiredView(source, R.id.py_promo_cont, "field '_py_promo_cont'");
    target._py_promo = Utils.findRequiredViewAsType(source, R.id.py_promo, "field '_py_promo'", TextView.class);
    target._rating_bar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field '_rating_bar'", RatingBar.class);
    target._review = Utils.findRequiredViewAsType(source, R.id.review, "field '_review'", EditText.class);
    view = Utils.findRequiredView(source, R.id.finish, "field '_finish' and method '__finish'");
    target._finish = Utils.castView(view, R.id.finish, "field '_finish'", AcsButton.class);
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.__finish();
      }
    });
    view = Utils.findRequiredView(source, R.id.agregar_parada, "field '_agregar_parada' and method '__agregar_parada'");
    target._agregar_parada = Utils.castView(view, R.id.agregar_parada, "field '_agregar_parada'", AcsButton.class);
    agregarParadaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.__agregar_parada();
      }
    });
    view = Utils.findRequiredView(source, R.id.fotos, "field '_fotos' and method '__fotos'");
    target._fotos = Utils.castView(view, R.id.fotos, "field '_fotos'", AcsButton.class);
    fotosView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.__fotos();
      }
    });
    view = Utils.findRequiredView(source, R.id.not_appear, "field '_not_appear' and method '__not_appear'");
    // Stored as a plain View with no cast, so any view type with this id is accepted.
    target._not_appear = view;
    notAppearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.__not_appear();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_salir_process, "field '_btn_salir_process' and method '__btn_salir_process'");
    target._btn_salir_process = Utils.castView(view, R.id.btn_salir_process, "field '_btn_salir_process'", AcsButton.class);
    btnSalirProcessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.__btn_salir_process();
      }
    });
    // From here on, views are bound only for their click handlers. The screen gets no field for
    // them, so the View kept here is the only reference unbind can use.
    view = Utils.findRequiredView(source, R.id.races, "method '__races'");
    racesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.__races();
      }
    });
    view = Utils.findRequiredView(source, R.id.message, "method '__message'");
    messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.__message();
      }
    });
    view = Utils.findRequiredView(source, R.id.clic_ganancias, "method '__clic_ganancias'");
    clicGananciasView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.__clic_ganancias();
      }
    });
    view = Utils.findRequiredView(source, R.id.call, "method '__call'");
    callView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.__call();
      }
    });
    view = Utils.findRequiredView(source, R.id.py_toll_remove, "method '__py_toll_remove'");
    pyTollRemoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.__py_toll_remove();
      }
    });
  }

  /**
   * Clears the stored target first and throws on a second call, so the nulling below runs only
   * once. The screen must not touch its bound fields after this.
   */
  @Override
  public void unbind() {
    VProcess target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the screen's fields drops its references into the view hierarchy.
    target._box = null;
    target._title = null;
    target._loading = null;
    target._map_cont = null;
    target._carrera = null;
    target._org_cont = null;
    target._org_mkr = null;
    target._org_adr = null;
    target._dst_cont = null;
    target._dst_adr = null;
    target._navigate = null;
    target._nombre = null;
    target._info = null;
    target._fecha_programado = null;
    target._arrived = null;
    target._lock = null;
    target._pagar = null;
    target._method = null;
    target._monto = null;
    target._py_details = null;
    target._py_base_cont = null;
    target._py_base = null;
    target._py_toll_cont = null;
    target._py_toll = null;
    target._py_wait_cont = null;
    target._py_wait = null;
    target._py_promo_cont = null;
    target._py_promo = null;
    target._rating_bar = null;
    target._review = null;
    target._finish = null;
    target._agregar_parada = null;
    target._fotos = null;
    target._not_appear = null;
    target._btn_salir_process = null;

    // Each listener captured the screen, so removing it matters. Without this, a click arriving
    // after unbind would still call a handler such as __finish after the fields it relies on were
    // nulled.
    navigateView.setOnClickListener(null);
    navigateView = null;
    infoView.setOnClickListener(null);
    infoView = null;
    arrivedView.setOnClickListener(null);
    arrivedView = null;
    finishView.setOnClickListener(null);
    finishView = null;
    agregarParadaView.setOnClickListener(null);
    agregarParadaView = null;
    fotosView.setOnClickListener(null);
    fotosView = null;
    notAppearView.setOnClickListener(null);
    notAppearView = null;
    btnSalirProcessView.setOnClickListener(null);
    btnSalirProcessView = null;
    racesView.setOnClickListener(null);
    racesView = null;
    messageView.setOnClickListener(null);
    messageView = null;
    clicGananciasView.setOnClickListener(null);
    clicGananciasView = null;
    callView.setOnClickListener(null);
    callView = null;
    pyTollRemoveView.setOnClickListener(null);
    pyTollRemoveView = null;
  }
}
