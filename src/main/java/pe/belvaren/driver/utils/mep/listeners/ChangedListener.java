/*
 * Callback through which a model tells its provider something changed.
 */
package pe.belvaren.driver.utils.mep.listeners;

public interface ChangedListener {
    void onChanged();
}
