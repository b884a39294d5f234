/*
 * Callback that receives a completion message as a string.
 */
package pe.belvaren.driver.interfaces;

public interface RspCallback
{
    void onComplete(String message);
}
