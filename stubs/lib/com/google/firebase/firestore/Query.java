// Stand-in for Cloud Firestore's Query: the documents of one collection that pass equality
// filters, read from the in-memory store of FirebaseFirestore.
package com.google.firebase.firestore;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Holds only equality filters on one collection, with no ordering, limits or other operators,
 * unlike Firestore's Query.
 */
public class Query {
    final FirebaseFirestore db;
    final String collection;
    private final List<Object[]> filters;

    Query(FirebaseFirestore db, String collection, List<Object[]> filters) {
        this.db = db;
        this.collection = collection;
        this.filters = filters;
    }

    public Query whereEqualTo(String field, Object value) {
        List<Object[]> more = new ArrayList<>(filters);
        more.add(new Object[]{field, value});
        return new Query(db, collection, more);
    }

    boolean matches(Map<String, Object> data) {
        for (Object[] f : filters) {
            Object wanted = f[1] == null ? null : FirebaseFirestore.toMap(Collections.singletonMap("v", f[1])).get("v");
            if (!Objects.equals(data.get((String) f[0]), wanted)) return false;
        }
        return true;
    }

    public Task<QuerySnapshot> get() {
        return Tasks.forResult(new QuerySnapshot(db.find(this)));
    }

    @SuppressWarnings("unchecked")
    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        return db.watch(() -> db.find(this),
                found -> listener.onEvent(new QuerySnapshot((Map<String, Map<String, Object>>) found), null));
    }

    /** Like addSnapshotListener, and removed when the activity stops. */
    public ListenerRegistration addSnapshotListener(Activity activity, EventListener<QuerySnapshot> listener) {
        // The activity must be a LifecycleOwner or the cast below throws, unlike Firestore, which
        // accepts any Activity.
        ListenerRegistration registration = addSnapshotListener(listener);
        ((LifecycleOwner) activity).getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override public void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
                if (event != Lifecycle.Event.ON_STOP) return;
                registration.remove();
                owner.getLifecycle().removeObserver(this);
            }
        });
        return registration;
    }
}
