/*
 * Listener that receives a single boolean result.
 */
package pe.belvaren.driver.listeners;

public interface LBoolean
{
    void onBoolean(boolean b);
}
