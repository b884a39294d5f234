// Stand-in for FirebaseUI's FirestoreRecyclerAdapter: a RecyclerView adapter over the documents
// of a Firestore query, kept current by a snapshot listener between startListening and
// stopListening.
package com.firebase.ui.firestore;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.QueryDocumentSnapshot;

import java.util.ArrayList;
import java.util.List;

public abstract class FirestoreRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private final FirestoreRecyclerOptions<T> options;
    private final List<T> items = new ArrayList<>();
    private ListenerRegistration registration;

    public FirestoreRecyclerAdapter(FirestoreRecyclerOptions<T> options) {
        this.options = options;
    }

    public void startListening() {
        if (registration != null) return;
        registration = options.query.addSnapshotListener((snapshot, error) -> {
            if (error != null) return;
            items.clear();
            for (QueryDocumentSnapshot doc : snapshot) items.add(doc.toObject(options.modelClass));
            notifyDataSetChanged();
            onDataChanged();
        });
    }

    public void stopListening() {
        if (registration != null) registration.remove();
        registration = null;
        items.clear();
        notifyDataSetChanged();
    }

    /** Called after each new set of documents has been taken in. */
    public void onDataChanged() {
    }

    public T getItem(int position) {
        return items.get(position);
    }

    @Override public int getItemCount() {
        return items.size();
    }

    @Override public void onBindViewHolder(VH holder, int position) {
        onBindViewHolder(holder, position, getItem(position));
    }

    protected abstract void onBindViewHolder(VH holder, int position, T model);
}
