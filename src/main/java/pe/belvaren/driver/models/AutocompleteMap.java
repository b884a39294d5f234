/*
 * Rsp subclass whose items list holds Parada entries.
 */
package pe.belvaren.driver.models;

import java.util.List;

public class AutocompleteMap extends Rsp
{
    public List<Parada> items;
}
