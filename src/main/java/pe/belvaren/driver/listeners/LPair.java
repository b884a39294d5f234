/*
 * Listener told which Pair option was selected.
 */
package pe.belvaren.driver.listeners;

import pe.belvaren.driver.models.Pair;

public interface LPair
{
    void onOptionSelected(Pair option);
}
