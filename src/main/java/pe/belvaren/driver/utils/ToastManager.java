package pe.belvaren.driver.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Keeps at most one toast visible, so rapid messages replace one another instead of queuing up.
 */
public class ToastManager {

    /**
     * Holds the last toast, which also keeps its Context reachable.
     */
    private static Toast currentToast;

    public static void show(Context context, String message) {
        cancelToast(); // Cancela el Toast anterior si lo hay

        currentToast = Toast.makeText(context, message, Toast.LENGTH_SHORT); // Usar Toast.LENGTH_LONG si prefieres el tiempo más largo
        currentToast.show();
    }

    private static void cancelToast() {
        if (currentToast != null) {
            currentToast.cancel();
        }
    }
}
