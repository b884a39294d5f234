/*
 * Callback that receives a single Parada value.
 */
package pe.belvaren.driver.interfaces;

import pe.belvaren.driver.models.Parada;

public interface LParada {
    void onPoint(Parada point);
}
