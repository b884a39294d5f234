package pe.belvaren.driver.helpers;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

/**
 * Holds a reference to one path of the Firebase Realtime Database.
 */
public class RealtimeDatabaseHelper
{
    private final DatabaseReference ref;

    private RealtimeDatabaseHelper(String path)
    {
        ref = FirebaseDatabase.getInstance().getReference(path);
    }

    public static RealtimeDatabaseHelper getInstance(String path)
    {
        return new RealtimeDatabaseHelper(path);
    }
}
