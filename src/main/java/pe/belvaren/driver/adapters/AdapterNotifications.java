/*
 * Shows Message rows in a RecyclerView and reports taps to a registered listener. setItems
 * replaces the contents and redraws. onCreateViewHolder inflates row_notifications.
 * onBindViewHolder fills the title, content and date, then wires a tap on the card view to the
 * LMessage callback.
 */
package pe.belvaren.driver.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import pe.belvaren.conductor.R;
import pe.belvaren.driver.listeners.LMessage;
import pe.belvaren.driver.models.Message;

public class AdapterNotifications extends RecyclerView.Adapter<AdapterNotifications.ViewHolder> {

    final String TAG = AdapterNotifications.class.getSimpleName();
    /**
     * The adapter owns this list, created in the constructor. setItems copies into it, so later
     * changes to the caller's list are not seen here.
     */
    private List<Message> mItems;
    private LMessage mCallback;
    private Context ctx;

    public AdapterNotifications(Context context) {
        this.ctx = context;
        mItems = new ArrayList<>();
    }

    /**
     * Clearing before adding makes this a full replacement, and notifyDataSetChanged then rebinds
     * every visible row.
     */
    public void setItems(List<Message> items) {
        mItems.clear();
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Registers the tap listener. It may be set after rows are bound, because the click handler
     * reads mCallback only at tap time.
     */
    public void onItemClick(LMessage callback) {
        mCallback = callback;
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Message item = mItems.get(position);
        holder.title.setText(item.getTitle());
        holder.content.setText(item.getContent());
        holder.date.setText(item.getDate());
        holder.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener registered, taps are ignored.
                if (mCallback != null) {
                    Log.i(TAG, "onBindViewHolder onClick " + item.getContent());
                    mCallback.onMessage(item);
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_notifications, viewGroup, false);
        return new ViewHolder(v);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        protected View card;
        protected TextView title;
        protected TextView content;
        protected TextView date;

        public ViewHolder(View itemView) {
            super(itemView);
            card = itemView.findViewById(R.id.card);
            title = itemView.findViewById(R.id.title);
            content = itemView.findViewById(R.id.content);
            date = itemView.findViewById(R.id.date);
        }
    }
}
