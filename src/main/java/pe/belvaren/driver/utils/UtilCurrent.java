package pe.belvaren.driver.utils;

import android.view.View;
import android.widget.TextView;

/**
 * View helpers for the race screens.
 */
public class UtilCurrent {

  /**
   * Shows the client fare only when the race allows it; otherwise the view is removed.
   */
  public static void textTarifaCliente(String precio, boolean show, TextView tv) {
    if (show) {
      tv.setVisibility(View.VISIBLE);
      tv.setText(precio);
    } else {
      tv.setVisibility(View.GONE);
    }
  }
}
