// Stand-in for Cloud Firestore's DocumentSnapshot: a copy of one document's fields (null when the
// document does not exist).
package com.google.firebase.firestore;

import java.util.Map;

public class DocumentSnapshot {
    private final String id;
    private final Map<String, Object> data;

    DocumentSnapshot(String id, Map<String, Object> data) {
        this.id = id;
        this.data = data;
    }

    public String getId() {
        return id;
    }

    public boolean exists() {
        return data != null;
    }

    public Object get(String field) {
        return data == null ? null : data.get(field);
    }

    /** Fills the class's fields from the document's fields; null when it does not exist. */
    public <T> T toObject(Class<T> valueType) {
        return data == null ? null : FirebaseFirestore.gson.fromJson(FirebaseFirestore.gson.toJsonTree(data), valueType);
    }
}
