/*
 * Lets any item type fill a spinner with the platform dropdown row, while the supplied ItemAdapter
 * pulls the display name and id out of the item at a given position.
 */
package pe.belvaren.driver.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

import pe.belvaren.driver.interfaces.ItemAdapter;

public class AdapterGeneric<T> extends ArrayAdapter<T> {

    /**
     * Supplies the per-type name and id lookups that getName and getId delegate to.
     */
    private final ItemAdapter<T> itemAdapter;

    public AdapterGeneric(Context context, List<T> items, ItemAdapter<T> itemAdapter) {
        super(context, android.R.layout.simple_spinner_dropdown_item, items);
        this.itemAdapter = itemAdapter;
    }

    public String getName(int position) {
        T item = getItem(position);
        return itemAdapter.getName(item);
    }

    public String getId(int position) {
        T item = getItem(position);
        return itemAdapter.getId(item);
    }

}
