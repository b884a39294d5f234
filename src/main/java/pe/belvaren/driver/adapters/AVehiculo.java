/*
 * Shows vehicles in a RecyclerView. setItems swaps in a new list and redraws every row.
 * onCreateViewHolder inflates one binding per row, and onBindViewHolder fills its two text lines
 * and ties a click on the row's container to that row's vehicle.
 */
package pe.belvaren.driver.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import pe.belvaren.conductor.databinding.RVehiculoBinding;
import pe.belvaren.driver.listeners.L;
import pe.belvaren.driver.models.Vehiculo;

/**
 * Lists the driver's assigned vehicles (plate and unit code, then make, model and type); a tap
 * hands the vehicle to the listener.
 */
public class AVehiculo extends RecyclerView.Adapter<AVehiculo.ViewHolder> {
    /**
     * Starts empty, so the list shows no rows before setItems.
     */
    private List<Vehiculo> items = new ArrayList<>();
    private Context ctx;
    private L<Vehiculo> listener;

    public AVehiculo(Context ctx, L<Vehiculo> listener) {
        this.ctx = ctx;
        this.listener = listener;
    }

    public void setItems(List<Vehiculo> items) {
        // The caller's list is kept, not copied, so later changes to it show after the next
        // notify.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(RVehiculoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Vehiculo item = items.get(position);
        // e.g. placa "ABC123" and civ "7" give the title "ABC123 - 7".
        holder.b.title.setText(item.placa + " - " + item.civ);
        holder.b.subtitle.setText(item.marca + " " + item.modelo + " - " + item.tv_name);
        // A new listener is set on every bind, so a recycled holder reports the vehicle it now
        // shows.
        holder.b.cont.setOnClickListener(v -> listener.onSuccess(item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final RVehiculoBinding b;

        ViewHolder(RVehiculoBinding b) {
            super(b.getRoot());
            this.b = b;
        }
    }
}
