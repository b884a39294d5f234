/*
 * RecyclerView adapter for finished races. setItems takes the given list as the backing data and
 * redraws every row, and clearData swaps in a fresh empty list. Each bind fills the row through
 * ViewHolder.setup and attaches a click on the row container that passes that row's Race to the
 * ListItemClick given at construction. Settings are read once from preferences for the currency.
 */
package pe.belvaren.driver.adapters;

import acs.utils.Acs;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import pe.belvaren.conductor.databinding.RHistorialRaceBinding;
import pe.belvaren.driver.enums.SystemEnum;
import pe.belvaren.driver.helpers.RacesActiveHelper;
import pe.belvaren.driver.models.Race;
import pe.belvaren.driver.models.Settings;
import pe.belvaren.driver.utils.Pref;
import pe.belvaren.driver.utils.Util;

/**
 * Lists finished races: state, finish date, driver total, origin and destinations. A tap reports
 * the race to the ListItemClick.
 */
public class ARaceHistorial extends RecyclerView.Adapter<ARaceHistorial.ViewHolder> {
    private List<Race> items = new ArrayList<>();
    private Context ctx;
    private Settings stg;
    private final ListItemClick mOnListItemClick;

    public ARaceHistorial(Context ctx, ListItemClick mOnListItemClick) {
        this.ctx = ctx;
        this.mOnListItemClick = mOnListItemClick;
        this.stg = Pref.ins(ctx).getSettings();
    }

    public void setItems(List<Race> items) {
        // The list itself is kept, so later changes to it by the caller show only after another
        // notify.
        this.items = items;
        notifyDataSetChanged();
    }

    public void clearData() {
        this.items = new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(RHistorialRaceBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Race race = items.get(position);
        holder.setup(race);
        // The listener is set on every bind, so a recycled row reports the race it shows now, not
        // the one it showed first.
        holder.b.cont.setOnClickListener(v -> mOnListItemClick.onListItemClick(race));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        final RHistorialRaceBinding b;

        ViewHolder(RHistorialRaceBinding b) {
            super(b.getRoot());
            this.b = b;
        }

        void setup(Race child) {
            b.state.setText(child.state_human.name);
            // Colours arrive as strings for Color.parseColor, such as #RRGGBB; one that does not
            // parse throws during binding.
            b.state.setBgColor(Color.parseColor(child.state_human.color));
            b.date.setText(Util.humanDatetime(child.getFecha_finalizado()));
            // The total is the driver's amount (costo_total), the one VEarnings adds up.
            b.total.setText(Util.getCoin(stg.moneda, child.costo_total));
            b.creatorRace.setText(child.creator_race);
            b.civ.setText(child.civ);
            b.org.setText(child.getOrigen().getAddress());
            // Origin and destination text; the helper receives the destination count and the stop
            // text along with the final destination.
            RacesActiveHelper.loadDestinosView(b.dst, child.getCant_destinos(), child.getParadas_txt(), child.getDestino());
            // Each optional box is set both ways, since the row may be recycled.
            boolean llamativo = !Acs.isEmpty(child.msg_llamativo_driver_obj.name);
            b.boxMsgLlamativoDriver.setVisibility(llamativo ? View.VISIBLE : View.GONE);
            if (llamativo) {
                b.msgLlamativoDriver.setText(child.msg_llamativo_driver_obj.name);
                b.msgLlamativoDriver.setBgColor(Color.parseColor(child.msg_llamativo_driver_obj.color));
            }
            // Objects.equals accepts a null id_system, which hides the Craftech box.
            boolean craftech = Objects.equals(child.id_system, SystemEnum.CRAFTECH.getValue());
            b.boxCraftech.setVisibility(craftech ? View.VISIBLE : View.GONE);
            if (craftech) {
                b.idSystemText.setText(child.id_system_text);
                // Shows the distance, a spaced dash, then the time.
                b.distanceAndTime.setText(child.distance_between_points + " - " + child.time_between_points);
            }
            // The car-seat box shows whenever car_seat is non-null, whatever its value.
            b.boxCarSeat.setVisibility(child.car_seat != null ? View.VISIBLE : View.GONE);
        }
    }

    public interface ListItemClick {
        void onListItemClick(Race race);
    }
}
