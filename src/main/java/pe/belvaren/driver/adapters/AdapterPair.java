/*
 * Renders Pair items as text rows for a spinner. getView and getDropDownView both go through
 * createView, so the closed selection and the dropdown list share the same simple_spinner_item
 * layout and padding.
 */
package pe.belvaren.driver.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import pe.belvaren.conductor.R;
import pe.belvaren.driver.models.Pair;

public class AdapterPair extends ArrayAdapter<Pair> {

    public AdapterPair(Context context, List<Pair> items) {
        // Resource 0 is passed because both view methods are overridden and inflate their own
        // layout.
        super(context, 0, items);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return createView(position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return createView(position, convertView, parent);
    }

    private View createView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // A recycled row is reused when one is given, and a new one is inflated only when none
        // exists.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(android.R.layout.simple_spinner_item, parent, false);
        }

        TextView tv = convertView.findViewById(android.R.id.text1);
        Pair item = getItem(position);
        if (item != null) {
            tv.setText(item.getName());

            // Padding is applied on every bind, so recycled rows keep the same spacing.
            int p = getContext().getResources().getDimensionPixelSize(R.dimen.padding_medium);
            tv.setPadding(p, p, p, p);
        }

        return convertView;
    }

}
