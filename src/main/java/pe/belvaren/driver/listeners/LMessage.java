/*
 * Listener that receives a single Message object.
 */
package pe.belvaren.driver.listeners;

import pe.belvaren.driver.models.Message;

public interface LMessage {
    void onMessage(Message message);
}
