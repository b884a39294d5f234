// Stand-in for Cloud Firestore's entry point: one in-memory store of documents per process, with
// snapshot listeners called when what they watch changes.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.function.Consumer;
import java.util.function.Supplier;

public class FirebaseFirestore {
    static final Gson gson = new GsonBuilder().serializeNulls()
            .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
    private static FirebaseFirestore instance;

    /** Documents by path ("carreras/12"), so a collection's documents sort by id. */
    private final TreeMap<String, Map<String, Object>> docs = new TreeMap<>();
    private final List<Watch> watches = new ArrayList<>();

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) instance = new FirebaseFirestore();
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(this, documentPath);
    }

    /** A plain copy (maps, lists, String, Long, Double, Boolean) of a map or an object's fields. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> toMap(Object data) {
        return gson.fromJson(gson.toJsonTree(data), Map.class);
    }

    synchronized Map<String, Object> read(String path) {
        Map<String, Object> data = docs.get(path);
        return data == null ? null : toMap(data);
    }

    /** Copies of the documents directly in the query's collection that pass its filters. */
    synchronized Map<String, Map<String, Object>> find(Query query) {
        Map<String, Map<String, Object>> found = new TreeMap<>();
        for (Map.Entry<String, Map<String, Object>> e : docs.entrySet()) {
            if (e.getKey().lastIndexOf('/') == query.collection.length()
                    && e.getKey().startsWith(query.collection) && query.matches(e.getValue())) {
                found.put(e.getKey(), toMap(e.getValue()));
            }
        }
        return found;
    }

    /** Stores a map or an object's fields as the document (null deletes it), then calls the
     * listeners whose view changed. */
    void write(String path, Object data) {
        synchronized (this) {
            if (data == null) docs.remove(path);
            else docs.put(path, toMap(data));
        }
        List<Watch> all;
        synchronized (this) {
            all = new ArrayList<>(watches);
        }
        for (Watch w : all) w.check();
    }

    ListenerRegistration watch(Supplier<Object> state, Consumer<Object> deliver) {
        Watch w = new Watch(state, deliver);
        synchronized (this) {
            watches.add(w);
        }
        w.check();
        return w;
    }

    private class Watch implements ListenerRegistration {
        final Supplier<Object> state;
        final Consumer<Object> deliver;
        Object last = new Object();

        Watch(Supplier<Object> state, Consumer<Object> deliver) {
            this.state = state;
            this.deliver = deliver;
        }

        synchronized void check() {
            Object now = state.get();
            if (Objects.equals(now, last)) return;
            last = now;
            if (Looper.myLooper() == Looper.getMainLooper()) deliver.accept(now);
            else new Handler(Looper.getMainLooper()).post(() -> deliver.accept(now));
        }

        @Override public void remove() {
            synchronized (FirebaseFirestore.this) {
                watches.remove(this);
            }
        }
    }
}
