// Stand-in for Cloud Firestore's QuerySnapshot: the documents a query found, in id order.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Offers only iteration and isEmpty, not Firestore's getDocuments, size or toObjects.
 */
public class QuerySnapshot implements Iterable<QueryDocumentSnapshot> {
    private final List<QueryDocumentSnapshot> documents = new ArrayList<>();

    QuerySnapshot(Map<String, Map<String, Object>> found) {
        for (Map.Entry<String, Map<String, Object>> e : found.entrySet()) {
            documents.add(new QueryDocumentSnapshot(e.getKey().substring(e.getKey().lastIndexOf('/') + 1), e.getValue()));
        }
    }

    public boolean isEmpty() {
        return documents.isEmpty();
    }

    @Override public Iterator<QueryDocumentSnapshot> iterator() {
        return documents.iterator();
    }
}
