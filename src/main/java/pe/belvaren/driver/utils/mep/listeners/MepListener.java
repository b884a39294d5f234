/*
 * Map events a provider reports: readiness, then each camera center.
 */
package pe.belvaren.driver.utils.mep.listeners;

public interface MepListener {
    void onReady();
    void onCenterChanged(double lat, double lng);
}
