/*
 * Shows address predictions as rows. setItems replaces the whole list and redraws it, and each row
 * shows its stop's address text. A tap anywhere on the row passes that Parada to the callback's
 * onPoint.
 */
package pe.belvaren.driver.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import pe.belvaren.conductor.databinding.RowAutocompleteBinding;
import pe.belvaren.driver.interfaces.LParada;
import pe.belvaren.driver.models.Parada;

/**
 * RecyclerView adapter for address predictions; a row click reports its Parada to the LParada
 * callback.
 */
public class AdapterAutocomplete extends RecyclerView.Adapter<AdapterAutocomplete.ViewHolder> {
    private Context ctx;
    /**
     * Empty until setItems, so getItemCount is 0 and nothing is drawn.
     */
    private List<Parada> mItems = new ArrayList<>();
    private LParada callback;

    public AdapterAutocomplete(Context context, LParada callback) {
        this.ctx = context;
        this.callback = callback;
    }

    public void setItems(List<Parada> items) {
        // Precondition: items must not be null, since getItemCount calls size on it.
        this.mItems = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Parada item = mItems.get(position);
        // Leading and trailing spaces are trimmed from the text before it is shown.
        holder.b.text.setText(item.getAddressMoreName().trim());
        holder.b.getRoot().setOnClickListener(v -> callback.onPoint(item));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches each row itself.
        return new ViewHolder(RowAutocompleteBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final RowAutocompleteBinding b;

        public ViewHolder(RowAutocompleteBinding b) {
            super(b.getRoot());
            this.b = b;
        }
    }
}
