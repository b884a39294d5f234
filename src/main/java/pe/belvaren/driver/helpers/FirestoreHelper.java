package pe.belvaren.driver.helpers;

import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;

import pe.belvaren.driver.interfaces.FirestoreCallback;

/**
 * Works on the documents of one Firestore collection.
 */
public class FirestoreHelper
{
    private final CollectionReference collection;

    private FirestoreHelper(String collection)
    {
        this.collection = FirebaseFirestore.getInstance().collection(collection);
    }

    public static FirestoreHelper getInstance(String collection)
    {
        return new FirestoreHelper(collection);
    }

    /**
     * Deletes the document with that id; the callback gets null on success or the error text.
     */
    public void eliminarDocumento(String id, FirestoreCallback<Void> callback)
    {
        collection.document(id).delete()
                .addOnSuccessListener(aVoid -> callback.onSuccess(null))
                .addOnFailureListener(e -> callback.onFailure(e.getMessage()));
    }
}
