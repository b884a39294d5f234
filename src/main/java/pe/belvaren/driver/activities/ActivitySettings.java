/*
 * A settings screen showing the logged-in driver's photo, name and email, with entries for terms,
 * policies and logout. Terms and policies both open the terms page through Nav.openTerms. Logout
 * is blocked while the airport-service flag in Pref is set. Otherwise a confirmation dialog leads
 * to btnCerrarSesion, which removes the driver's node under conductores in Firebase, ends the
 * session on the api and locally, stops the tracker service and opens the splash screen.
 */
package pe.belvaren.driver.activities;

import acs.utils.Acs;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.squareup.picasso.Picasso;

import pe.belvaren.conductor.R;
import pe.belvaren.driver.controllers.Api;
import pe.belvaren.driver.functions.FTracker;
import pe.belvaren.driver.services.STracker;
import pe.belvaren.driver.utils.Alert;
import pe.belvaren.driver.utils.Nav;
import pe.belvaren.driver.utils.Pref;

public class ActivitySettings extends Base implements View.OnClickListener {
    DatabaseReference firebaseDB;

    private ImageView mPhoto;
    private TextView mName, mEmail;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_settings);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Drivers are stored under conductores, and btnCerrarSesion removes the child keyed by
        // this user's id.
        firebaseDB = FirebaseDatabase.getInstance().getReference().child("conductores");
        initViews();
        assignValues();
    }

    private void initViews() {
        mPhoto = findViewById(R.id.photo);
        mName = findViewById(R.id.name);
        mEmail = findViewById(R.id.email);
        findViewById(R.id.extras).setOnClickListener(this);
        findViewById(R.id.calculator).setOnClickListener(this);
        findViewById(R.id.terms).setOnClickListener(this);
        findViewById(R.id.polices).setOnClickListener(this);
        findViewById(R.id.logout).setOnClickListener(this);
    }

    private void assignValues() {
        // With no user, the views keep their layout defaults.
        if (user != null) {
            // The photo loads only when a URL is set, and a failed load falls back to
            // ph_photo_user.
            if (!Acs.isEmpty(user.getFoto())) {
                Log.i("ACS", user.getFoto());
                Picasso.with(this).load(user.getFoto()).error(R.drawable.ph_photo_user).into(mPhoto);
            }
            mName.setText(user.getNombreCompleto());
            mEmail.setText(user.getEmail());
        }
    }

    private void btnCerrarSesion() {
        signOff = true;
        firebaseDB.child(String.valueOf(user.getId())).removeValue();
        // The api is told to disconnect only when FTracker reports availability. The null callback
        // means the result is ignored.
        if (FTracker.isAvailable()) {
            api.desconectar(null);
        }

        // The api session is closed while Pref still holds the user. Api.reload runs only after
        // Pref.logOut has cleared it.
        Api.ins(ctx).cerrarSesion();
        Pref.ins(ctx).logOut();
        Api.ins(ctx).reload();
        VSplash.open(ctx);
        stopService(new Intent(ctx, STracker.class));
        // The airport flag is reset last, so the check in onClick does not block the next logout.
        Pref.ins(ctx).setHasDriverServicioAero(false);
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == R.id.terms) {
            Nav.openTerms(this);
        } else if (id == R.id.polices) {
            Nav.openTerms(this);
        } else if (id == R.id.logout) {
            // While an airport service is unfinished, logout only shows an info alert.
            if (Pref.ins(ctx).getHasDriverServicioAero()) {
                Alert.info(ctx, "No puedes cerrar sesión si no has finalizado el servicio aeropuerto");
            } else {
                final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Cerrar sesión");
                builder.setMessage("¿Realmente desea cerrar sesión?");
                // Only the positive button runs btnCerrarSesion, and the negative button just
                // dismisses the dialog.
                builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        btnCerrarSesion();
                    }
                });
                builder.setNegativeButton(android.R.string.no, null);
                builder.show();
            }
        }
    }
}
