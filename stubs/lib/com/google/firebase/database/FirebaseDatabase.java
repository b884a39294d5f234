// Stand-in for Firebase Realtime Database's entry point: one in-memory tree per process, with
// value listeners called when the value under their path changes.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Keeps the whole database in one in-memory map per process, with no network, persistence or
 * security rules, so every write lands at once and onCancelled is never called, unlike Firebase,
 * where a denied read cancels the listener.
 */
public class FirebaseDatabase {
    static final Gson gson = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
    private static FirebaseDatabase instance;

    private final Map<String, Object> root = new LinkedHashMap<>();
    private final List<Watch> watches = new ArrayList<>();

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) instance = new FirebaseDatabase();
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }

    /** A copy of the value at path (Map, String, Long, Double, Boolean, List) or null. */
    synchronized Object read(String path) {
        Object node = root;
        for (String key : keys(path)) {
            if (!(node instanceof Map)) return null;
            node = ((Map<?, ?>) node).get(key);
        }
        return node == null ? null : gson.fromJson(gson.toJsonTree(node), Object.class);
    }

    /** Writes each path's value (null removes it), then calls the listeners whose value changed. */
    @SuppressWarnings("unchecked")
    void write(Map<String, Object> values) {
        synchronized (this) {
            for (Map.Entry<String, Object> e : values.entrySet()) {
                String[] keys = keys(e.getKey());
                Object value = e.getValue() == null ? null : gson.fromJson(gson.toJsonTree(e.getValue()), Object.class);
                if (keys.length == 0) {
                    root.clear();
                    if (value instanceof Map) root.putAll((Map<String, Object>) value);
                    continue;
                }
                Map<String, Object> node = root;
                for (int i = 0; i < keys.length - 1; i++) {
                    if (!(node.get(keys[i]) instanceof Map)) node.put(keys[i], new LinkedHashMap<String, Object>());
                    node = (Map<String, Object>) node.get(keys[i]);
                }
                if (value == null) node.remove(keys[keys.length - 1]);
                else node.put(keys[keys.length - 1], value);
                prune(root, keys, 0);
            }
        }
        for (Watch w : snapshotWatches()) w.check();
    }

    /** The tree keeps no empty nodes: empty maps along the written path go. */
    @SuppressWarnings("unchecked")
    private static boolean prune(Map<String, Object> node, String[] keys, int i) {
        if (i < keys.length && node.get(keys[i]) instanceof Map
                && prune((Map<String, Object>) node.get(keys[i]), keys, i + 1)) node.remove(keys[i]);
        return node.isEmpty();
    }

    static String[] keys(String path) {
        String trimmed = path.replaceAll("^/+|/+$", "");
        // Keys with characters such as '.', '#', '$', '[' or ']' are accepted here, unlike
        // Firebase, which throws DatabaseException for them.
        return trimmed.isEmpty() ? new String[0] : trimmed.split("/+");
    }

    void listen(String path, ValueEventListener listener) {
        Watch w = new Watch(path, listener);
        synchronized (this) {
            watches.add(w);
        }
        w.check();
    }

    synchronized void unlisten(String path, ValueEventListener listener) {
        watches.removeIf(w -> w.path.equals(path) && w.listener == listener);
    }

    private synchronized List<Watch> snapshotWatches() {
        return new ArrayList<>(watches);
    }

    private class Watch {
        final String path;
        final ValueEventListener listener;
        Object last = new Object();

        Watch(String path, ValueEventListener listener) {
            this.path = path;
            this.listener = listener;
        }

        synchronized void check() {
            Object now = read(path);
            if (Objects.equals(now, last)) return;
            last = now;
            DataSnapshot snap = new DataSnapshot(now);
            if (Looper.myLooper() == Looper.getMainLooper()) listener.onDataChange(snap);
            else new Handler(Looper.getMainLooper()).post(() -> listener.onDataChange(snap));
        }
    }
}
