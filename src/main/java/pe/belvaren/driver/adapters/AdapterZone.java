/*
 * Spinner adapter over Zone items using the platform dropdown row, reading the nombre and id
 * fields directly for the item at a position.
 */
package pe.belvaren.driver.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

import pe.belvaren.driver.models.Zone;

public class AdapterZone extends ArrayAdapter<Zone> {

    public AdapterZone(Context context, List<Zone> items) {
        super(context, android.R.layout.simple_spinner_dropdown_item, items);
    }

    public String getName(int position) {
        Zone item = getItem(position);
        return item.nombre;
    }

    public String getId(int position) {
        Zone item = getItem(position);
        // The numeric id is turned into text, so 7 becomes "7" and callers get a String just as
        // they do from the other adapters.
        return String.valueOf(item.id);
    }

}
