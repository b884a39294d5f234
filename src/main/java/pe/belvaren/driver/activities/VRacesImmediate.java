/*
 * Lists pending trips live from the Firestore collection "carreras" for a connected driver.
 * onCreate builds a query for documents whose estado is "pendiente" and hands it to a
 * FirestoreRecyclerOptions-based adapter; onStart starts that adapter listening and attaches a
 * listener that toggles the empty-list message, and onStop stops the adapter. A public static
 * field records the last lifecycle step reached, so other code can tell whether this screen is in
 * the foreground. When the driver is not connected no query or adapter is created, and the
 * lifecycle hooks then skip the adapter work.
 */
package pe.belvaren.driver.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.firestore.FirestoreRecyclerOptions;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QueryDocumentSnapshot;

import java.util.ArrayList;
import java.util.List;

import pe.belvaren.conductor.R;
import pe.belvaren.driver.adapters.ARaceImmediate;
import pe.belvaren.driver.models.RaceFb;
import pe.belvaren.driver.models.Vehiculo;
import pe.belvaren.driver.utils.Pref;
import pe.belvaren.driver.utils.Util;

public class VRacesImmediate extends Base {

    private static final String TAG = "VRacesImmediate";
    RecyclerView _list;
    private ARaceImmediate mAdapter;
    FirebaseFirestore dbFirestore;
    /**
     * Static and public, so the value survives this instance and is shared by all instances; it
     * starts at 3 as if the screen were destroyed.
     */
    public static int lifeCycleVRaces = 3; // 1:onResume 2:onStop 3:onDestroy
    Query query;
    private TextView tv_empty;
    /**
     * Written by listenerCountRacesDocs with the latest document count of the whole collection.
     */
    int contLast = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v_races_immediate);
        setBackArrow(); // Add a back arrow at top

        dbFirestore = FirebaseFirestore.getInstance();
        tv_empty = findViewById(R.id.tv_empty);
        // The list and query exist only when driverIsConnected() returns true at creation time.
        if (driverIsConnected()) {
            loadDataFirestore();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifeCycleVRaces = 1;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // mAdapter is non-null only after loadDataFirestore ran, which also set query, so
        // checkIfDataExists is reached only with a query to listen on.
        if (mAdapter != null) {
            mAdapter.startListening();
            mAdapter.notifyDataSetChanged();// update
            checkIfDataExists();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mAdapter != null) {
            // Stopping the adapter ends its Firestore listener while the screen is not visible;
            // onStart restarts it.
            mAdapter.stopListening();// cuando dejamos de usar la app
        }
        lifeCycleVRaces = 2;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        lifeCycleVRaces = 3;
    }

    private void loadDataFirestore() {
        _list = findViewById(R.id.list_races);
        _list.setLayoutManager(new LinearLayoutManager(this));

        // The vehicle's service type is only logged here; the query below does not filter by it.
        Vehiculo vehiculo = Pref.ins(ctx).getVehiculo();
        String idTypeServicio = vehiculo != null ? String.valueOf(vehiculo.id_type_service) : null;
        Util.log("idTypeServicio: " + idTypeServicio);

        // The filter matches the estado field exactly, so only documents with the string
        // "pendiente" are listed.
        query = dbFirestore.collection("carreras")
                .whereEqualTo("estado", "pendiente");
        Util.log("VRacesImmediate " + query);

        FirestoreRecyclerOptions<RaceFb> options = new FirestoreRecyclerOptions.Builder<RaceFb>()
                .setQuery(query, RaceFb.class)
                .build();

        // The adapter receives the fragment manager, so it can open fragments itself.
        mAdapter = new ARaceImmediate(options, this, getSupportFragmentManager());
        mAdapter.notifyDataSetChanged();

        _list.setAdapter(mAdapter);
    }

    private void checkIfDataExists() {
        // The listener is bound to this activity, so Firestore removes it at onStop; each onStart
        // then adds a new one rather than stacking them.
        query.addSnapshotListener(this, (snapshot, e) -> {
            if (e != null) {
                Log.e(TAG, "Listen failed.", e);
                return;
            }

            // Only a non-null empty snapshot shows the message; any other snapshot hides it.
            if (snapshot != null && snapshot.isEmpty()) {
                // La consulta no devuelve resultados
                showNoDataMessage();
            } else {
                // hay resultados se muestran
                hideNoDataMessage();
            }

        });
    }

    /**
     * Listens to the entire "carreras" collection, not only pending trips, and on every change
     * counts its documents into contLast. The listener is not tied to the activity, so it stays
     * attached after the screen stops.
     */
    void listenerCountRacesDocs() {
        dbFirestore.collection("carreras")
                .addSnapshotListener((snapshot, e) -> {
                    if (e != null) {
                        Log.w(TAG, "listenerCountDocs failed.", e);
                        return;
                    }

                    List<String> cities = new ArrayList<>();
                    int contCantRaces = 0;
                    // The loop only counts; with three documents contLast ends as 3.
                    for (QueryDocumentSnapshot doc : snapshot) {
                        contCantRaces++;
                    }
                    contLast = contCantRaces;
                });

    }

    private void showNoDataMessage() {
        tv_empty.setVisibility(View.VISIBLE);
    }

    private void hideNoDataMessage() {
        tv_empty.setVisibility(View.GONE);
    }

    /**
     * Starts this screen from any Context with a plain explicit Intent and no extras.
     */
    public static void open(Context context) {
        Intent intent = new Intent(context, VRacesImmediate.class);
        context.startActivity(intent);
    }

}
