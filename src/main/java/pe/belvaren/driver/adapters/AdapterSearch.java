/*
 * Shows search results in a RecyclerView and passes the tapped result to an LPoint callback.
 * setItems swaps in the list. onCreateViewHolder inflates row_search. onBindViewHolder fills the
 * text according to the kind of result, and makeEvents then attaches the tap handler to the card
 * view.
 */
package pe.belvaren.driver.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import pe.belvaren.conductor.R;
import pe.belvaren.driver.interfaces.LPoint;
import pe.belvaren.driver.models.Search;
import pe.belvaren.driver.utils.Util;

public class AdapterSearch extends RecyclerView.Adapter<AdapterSearch.ViewHolder> {

    protected final String TAG = "VSearch";
    private Context ctx;
    /**
     * setItems stores the caller's list itself, not a copy, so changes to that list show up here
     * after the next notify.
     */
    private List<Search> mItems;
    private LPoint callback;

    public AdapterSearch(Context context) {
        mItems = new ArrayList<>();
        this.ctx = context;
    }

    /**
     * Only this constructor sets the callback; with the other one, taps do nothing.
     */
    public AdapterSearch(Context context, LPoint callback) {
        mItems = new ArrayList<>();
        this.ctx = context;
        this.callback = callback;
    }

    public void setItems(List<Search> items) {
        this.mItems = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Search item = mItems.get(position);
        // Places show their name with the address beneath. Other results show the address alone
        // and hide the subtitle with GONE, so the row collapses.
        if (item.isPlace()) {
            holder.title.setText(item.getName());
            holder.subtitle.setText(item.getAddress());
            // Visibility is set in both branches because a recycled holder keeps whatever state
            // its previous item left behind.
            holder.subtitle.setVisibility(View.VISIBLE);
        } else {
            holder.title.setText(item.getAddress());
            holder.subtitle.setVisibility(View.GONE);
        }
        makeEvents(holder, item);
    }

    /**
     * A fresh listener is set on each bind. It replaces the one from the holder's previous item,
     * so a tap reports the result currently shown.
     */
    private void makeEvents(final ViewHolder vh, final Search item) {
        vh.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callback != null) {
                    Log.i("SKOY", "onClickItem address point: " + Util.converterObjJSON(item));
                    callback.onPoint(item);
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_search, viewGroup, false);
        return new ViewHolder(v);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        protected View card;
        protected ImageView icon;
        protected TextView title;
        protected TextView subtitle;
        protected ImageView action;

        public ViewHolder(View itemView) {
            super(itemView);
            card = itemView.findViewById(R.id.card);
            icon = itemView.findViewById(R.id.icon);
            title = itemView.findViewById(R.id.title);
            subtitle = itemView.findViewById(R.id.subtitle);
            action = itemView.findViewById(R.id.action);
        }
    }
}
