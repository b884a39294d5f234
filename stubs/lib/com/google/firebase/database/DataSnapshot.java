// Stand-in for Firebase Realtime Database's DataSnapshot: a copy of the value at a path.
package com.google.firebase.database;

public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public boolean exists() {
        return value != null;
    }

    /** The raw value: Map, String, Long, Double, Boolean or List, null when absent. */
    public Object getValue() {
        return value;
    }

    /** Fills the class's fields from the stored keys, as the client maps a node to a model. */
    public <T> T getValue(Class<T> valueType) {
        return value == null ? null : FirebaseDatabase.gson.fromJson(FirebaseDatabase.gson.toJsonTree(value), valueType);
    }
}
