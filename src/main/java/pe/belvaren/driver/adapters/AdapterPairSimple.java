/*
 * Spinner adapter over Pair items using the platform dropdown row, with helpers that return the
 * name or id of the Pair at a position.
 */
package pe.belvaren.driver.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

import pe.belvaren.driver.models.Pair;

public class AdapterPairSimple extends ArrayAdapter<Pair> {

    public AdapterPairSimple(Context context, List<Pair> items) {
        super(context, android.R.layout.simple_spinner_dropdown_item, items);
    }

    public String getName(int position) {
        Pair item = getItem(position);
        return item.getName();
    }

    /**
     * Like getName, this reads the item through ArrayAdapter.getItem at the given position.
     */
    public String getId(int position) {
        Pair item = getItem(position);
        return item.getId();
    }

}
