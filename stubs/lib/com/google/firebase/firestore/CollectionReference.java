// Stand-in for Cloud Firestore's CollectionReference: a query over all of a collection's documents.
package com.google.firebase.firestore;

import java.util.ArrayList;

public class CollectionReference extends Query {
    CollectionReference(FirebaseFirestore db, String path) {
        super(db, path, new ArrayList<>());
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(db, collection + "/" + documentPath);
    }
}
