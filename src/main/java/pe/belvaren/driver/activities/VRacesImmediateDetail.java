/*
 * Shows one immediate ride request to a driver on a map, with the passenger, fares, payment type
 * and route, and lets the driver accept it or leave the screen. Control starts in onCreate, which
 * loads the views and then asks the map to load. onMapReady reads the race id from the intent,
 * then findRaceByIdHash loads the Firestore document and the server record. loadDataRace fills the
 * views, sets org, dst and the creation date that accepting needs, and starts the route lookup.
 * onRoutingSuccess draws the route and its markers. When an "idRaceImmediateCms" extra is present,
 * onCreate accepts that race right away, before any race data has loaded.
 */
package pe.belvaren.driver.activities;

import acs.utils.AcsButton;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import com.directions.route.AbstractRouting;
import com.directions.route.Route;
import com.directions.route.RouteException;
import com.directions.route.Routing;
import com.directions.route.RoutingListener;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import pe.belvaren.conductor.R;
import pe.belvaren.driver.controllers.Api;
import pe.belvaren.driver.functions.FTracker;
import pe.belvaren.driver.helpers.RaceImmediateHelper;
import pe.belvaren.driver.listeners.L;
import pe.belvaren.driver.listeners.LBoolean;
import pe.belvaren.driver.listeners.LL;
import pe.belvaren.driver.models.Point;
import pe.belvaren.driver.models.Race;
import pe.belvaren.driver.models.RaceFb;
import pe.belvaren.driver.models.Rsp;
import pe.belvaren.driver.models.User;
import pe.belvaren.driver.utils.Alert;
import pe.belvaren.driver.utils.GsonUtil;
import pe.belvaren.driver.utils.Pref;
import pe.belvaren.driver.utils.Util;
import pe.belvaren.driver.utils.UtilCurrent;

/**
 * Activity that implements both the map-ready callback and the routing listener, so it passes
 * itself to getMapAsync and to Routing.Builder.withListener.
 */
public class VRacesImmediateDetail extends Base implements OnMapReadyCallback, RoutingListener {
    private AcsButton dst_txt, btnAceptar, btnCancel;
    private TextView pasajero, tarifa_conductor, forma_pago, empresa, tarifa_cliente,id_type_empresa_cliente;
    private EditText comentario_conductor;
    private AcsButton org_txt;
    private static FirebaseFirestore mFirestore;
    /**
     * Last stored driver position, read in onCreate, which is where the camera starts before a
     * route is drawn.
     */
    private Point lastPoint;

    /**
     * Origin and destination stay null until loadDataRace runs, and the accept button checks org
     * to know the race has loaded.
     */
    Point org;
    Point dst;
    /**
     * Firestore document id of the race, read from the "id_hash_race" extra in onMapReady; it also
     * goes to the server as a number.
     */
    String idHash;
    Context ctx_;
    /**
     * Holds the route lines drawn by onRoutingSuccess, which replaces the list each time it runs.
     */
    private List<Polyline> polylines = null;
    protected Pref pref;
    protected LatLng latLngOrg = null;
    protected LatLng latLngDst = null;
    GoogleMap map;
    String idRaceImmediateCms;
    /**
     * Keeps the initial "0" until loadDataRace stores the race's real creation date.
     */
    String dateCreatedRaceClient = "0";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout must be set before initViews and the findViewById calls below, or they return
        // null.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_races_immediate_detail);
        setBackArrow();

        ctx_ = this;
        initViews();
        lastPoint = Pref.ins(ctx).getPoint();
        mFirestore = FirebaseFirestore.getInstance();

        // map
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);

        // The map loads asynchronously, so onMapReady, and with it the race lookup, runs after
        // onCreate has returned.
        mapFragment.getMapAsync(this);

        btnAceptar = findViewById(R.id.btnAceptar);
        btnCancel = findViewById(R.id.btnCancel);
        btnAceptar.setOnClickListener(v -> btnAceptarRaceImmediate());
        btnCancel.setOnClickListener(v -> btnCancelRaceImmediate());

        // Runs after the buttons are bound, because its callback may disable btnAceptar.
        canReceiveServiceImmediate();

        idRaceImmediateCms = getIntent().getStringExtra("idRaceImmediateCms");
        //la carrera inmediata si viene de cms sino viene de la tracking bar
        Util.log("idRaceImmediateCms: " + idRaceImmediateCms);
        // At this point no race has loaded yet, so the creation date passed on is still "0".
        openAlertDialogRaceImmediateCms(idRaceImmediateCms);
    }

    /**
     * Accepts at once only when the activity was started with an "idRaceImmediateCms" extra; with
     * no extra it does nothing and the driver must use the accept button.
     */
    private void openAlertDialogRaceImmediateCms(String idRace) {
        if (idRace != null) {
            RaceImmediateHelper.aceptarRaceImmediateMysqlAndFirestore(ctx, mFirestore, idRace, dateCreatedRaceClient);
        }
    }

    private void btnAceptarRaceImmediate() {
        // Nothing to accept until the race has loaded: its id and creation date come with it.
        if (org == null) return;
        // Asks for confirmation first, then accepts using the id and creation date that
        // loadDataRace stored.
        Util.confirm(ctx, "¿Está seguro de tomar el servicio?", new LBoolean() {
            @Override
            public void onBoolean(boolean yes) {
                if (yes) {
                    RaceImmediateHelper.aceptarRaceImmediateMysqlAndFirestore(ctx, mFirestore, idHash, dateCreatedRaceClient);
                }
            }
        });
    }

    private void btnCancelRaceImmediate() {
        finish();
    }

    /**
     * Static entry point that accepts a race without opening this screen, using the overload that
     * takes no creation date and the shared static Firestore field.
     */
    public static void init(Context context, String idRace) {
        RaceImmediateHelper.aceptarRaceImmediateMysqlAndFirestore(context, mFirestore, idRace);
    }

    /**
     * Shows a loading dialog that blocks the screen until the server says whether this driver may
     * take immediate rides.
     */
    void canReceiveServiceImmediate() {
        ProgressDialog dlg = ProgressDialog.show(ctx, "", getString(R.string.loading), true);
        Api.ins(ctx).canReceiveServiceImmediate(new LL<Rsp>() {
            public void onSuccess(Rsp rsp) {
                dlg.dismiss();
                if (rsp.success()) {
                    // A reply message of "0" means the driver may not take the service, so the
                    // accept button is turned off; any other message leaves it enabled.
                    if (rsp.msg.equals("0")) {
                        btnAceptar.setEnabled(false);
                    }
                } else onError();
            }

            @Override
            public void onError() {
                dlg.dismiss();
            }
        });
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        Util.log("onMapReady start");
        map = googleMap;

        // Either fine or coarse location is enough; with neither granted the method stops here, so
        // the race is never looked up.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(ctx_, "Para continuar es necesario otorgar el permiso de ubicación.", Toast.LENGTH_SHORT).show();
            return;
        } else {
            map.setMyLocationEnabled(true);
            map.getUiSettings().setMyLocationButtonEnabled(true);
        }

        // Centers on the last stored driver position at zoom 11 until onRoutingSuccess moves the
        // camera to fit the route.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(lastPoint.getLatLng(), 11));

        idHash = getIntent().getStringExtra("id_hash_race");

        // A missing or empty id skips the lookup, which is the case when the screen is opened
        // through open(), since that adds no extras.
        if (idHash != null && !idHash.isEmpty()) {
            findRaceByIdHash(idHash);
        }
    }

    /**
     * Null and "0" both mean the client has no cost center: for example "12" returns true and "0"
     * returns false.
     */
    public boolean isClientCorp(String id_ceco) {
        return !(id_ceco == null || id_ceco.equals("0"));
    }

    /**
     * Loads the race in two steps: the Firestore document under "carreras" first, then the server
     * record fetched with the same id parsed as an integer. A non-numeric id makes
     * Integer.parseInt throw.
     */
    private void findRaceByIdHash(String idHash) {
        mFirestore.collection("carreras")
                .document(idHash).get()
                .addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                    @Override
                    public void onSuccess(DocumentSnapshot documentSnapshot) {
                        if (documentSnapshot.exists()) {
                            final RaceFb raceFb = documentSnapshot.toObject(RaceFb.class);
                            // A document can exist and still map to null, so both cases get their
                            // own message.
                            if (raceFb == null) {
                                Alert.info(ctx, "Carrera sin datos (NULL)");
                            } else {
                                Api.ins(ctx).findRace(Integer.parseInt(idHash), new L<Race>() {
                                    @Override
                                    public void onSuccess(Race r) {
                                        // loadDataRace runs only when both sources have answered,
                                        // since it reads fields from each.
                                        loadDataRace(raceFb, r);
                                    }

                                    @Override
                                    public void onError() {
                                        Alert.info(ctx, "Error interno");
                                    }
                                });
                            }
                        } else {
                            Alert.info(ctx, "Carrera no encontrada");
                        }
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        Toast.makeText(getApplicationContext(), "Error al obtener los datos de Firebase", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Copies the Firestore race into the views and uses the server record only to decide whether
     * the client fare is shown.
     */
    public void loadDataRace(final RaceFb raceFb, Race raceMysql) {
        Util.log("loadDataRace: " + GsonUtil.toJson(raceMysql));
        comentario_conductor.setText(raceFb.comentario_conductor);
        pasajero.setText("Nombre de Pasajero: " + raceFb.pasajero);
        tarifa_conductor.setText("Tarifa conductor: " + raceFb.tarifa_conductor);
        UtilCurrent.textTarifaCliente("Tarifa cliente: " + raceFb.precio, raceMysql.showTarifaCliente, tarifa_cliente);

        if (raceFb.metodo_pago != null) {
            // Payment method "5" shows its own name; every other method shows "Corporativo" or
            // "Crédito" depending on the race's corporate flag. With no payment method, the field
            // keeps its layout text.
            if (Objects.equals(raceFb.metodo_pago.id, "5")) {
                forma_pago.setText(raceFb.metodo_pago.name);
            } else {
                forma_pago.setText(raceFb.isClientCorp() ? "Corporativo" : "Crédito");
            }
        }

        // This value is stored for the accept call, which waits for the race to load.
        dateCreatedRaceClient = Util.doubleToString(raceFb.date_created);
        // The company line is only ever made visible here and never hidden again.
        if (isClientCorp(raceFb.id_ceco)) {
            empresa.setVisibility(View.VISIBLE);
            empresa.setText("Empresa: Transvia (" + raceFb.nombre_comercial + ")");
        }
        id_type_empresa_cliente.setText(raceFb.id_type_empresa_cliente);

        // Setting org here is what lets btnAceptarRaceImmediate go ahead.
        org = raceFb.getOrigen();
        dst = raceFb.getDestino();
        latLngOrg = org.getLatLng();
        latLngDst = dst.getLatLng();

        org_txt.setText(org.getName() + " " + org.getAddress());
        dst_txt.setText(dst.getName() + " " + dst.getAddress());

        // The route lookup runs asynchronously, so the text fields are filled before the route
        // appears on the map.
        findRoutes(latLngOrg, latLngDst);
    }

    /**
     * Marks the race document as started and records the driver in it; after a successful update,
     * a dialog that cannot be dismissed offers a single button.
     */
    public void aceptarRaceFirestore(final String idHash, final String msg) {
        User me = Pref.ins(ctx).getUser();
        Map<String, Object> map = new HashMap<>();
        map.put("estado", "iniciado");
        map.put("conductor", getMeMap(me));
        mFirestore.collection("carreras")
                .document(idHash)
                .update(map)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
                        builder.setMessage(msg);
                        builder.setCancelable(false);
                        builder.setPositiveButton(android.R.string.yes,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The button closes this screen, starts tracking the race
                                        // by its numeric id and opens the process screen; without
                                        // the dialog, none of these steps would run.
                                        finish();
                                        FTracker.initRace(ctx, Integer.parseInt(idHash));
                                        VProcess.open(ctx);
                                    }
                                }
                        );
                        builder.show();
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        Toast.makeText(getApplicationContext(), "Error al actualizar", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Removes the race document from "carreras" and reports the result in a toast.
     */
    private void deleteFbRace(String idHash) {
        mFirestore.collection("carreras")
                .document(idHash)
                .delete()
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        Toast.makeText(ctx, "Eliminado correctamente", Toast.LENGTH_SHORT).show();
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        Toast.makeText(ctx, "Error al eliminar", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Both points are needed; if either is null, only a toast is shown and no request is sent.
     */
    public void findRoutes(LatLng origen, LatLng destino) {
        if (origen == null || destino == null) {
            Toast.makeText(ctx_, "Latitud y Longitud es requerido", Toast.LENGTH_LONG).show();
        } else {
            // Alternative routes are requested, but onRoutingSuccess draws only the shortest one.
            // The API key is read from string resources.
            Routing routing = new Routing.Builder()
                    .travelMode(AbstractRouting.TravelMode.DRIVING)
                    .withListener(this)
                    .alternativeRoutes(true)
                    .waypoints(origen, destino)
                    .key(ctx_.getResources().getString(R.string.google_maps_api_key))
                    .build();
            routing.execute();
        }
    }

    @Override
    public void onRoutingFailure(RouteException e) {
    }

    @Override
    public void onRoutingStart() {
    }

    /**
     * Draws the route at shortestRouteIndex and uses its first and last points for the A and B
     * markers and for the camera bounds. For example, with three routes and shortestRouteIndex 1,
     * only route 1 is drawn.
     */
    @Override
    public void onRoutingSuccess(ArrayList<Route> route, int shortestRouteIndex) {
        if (polylines != null) {
            polylines.clear();
        }
        PolylineOptions polyOptions = new PolylineOptions();
        LatLng polylineStartLatLng = null;
        LatLng polylineEndLatLng = null;


        // A fresh list is made each time, so it holds only the lines from this result.
        polylines = new ArrayList<>();
        //add route(s) to the map using polyline
        for (int i = 0; i < route.size(); i++) {

            if (i == shortestRouteIndex) {
                polyOptions.color(getResources().getColor(R.color.colorPrimary));
                polyOptions.width(7);
                polyOptions.addAll(route.get(shortestRouteIndex).getPoints());
                Polyline polyline = map.addPolyline(polyOptions);
                // The start and end markers use the first and last points of the drawn line, which
                // may differ from the stored origin and destination.
                polylineStartLatLng = polyline.getPoints().get(0);
                int k = polyline.getPoints().size();
                polylineEndLatLng = polyline.getPoints().get(k - 1);
                polylines.add(polyline);
            }
        }

        //Add Marker on route starting position
        MarkerOptions startMarker = new MarkerOptions();
        startMarker.position(polylineStartLatLng);
        startMarker.title("Punto de origen");
        startMarker.icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_a_80));
        map.addMarker(startMarker);

        //Add Marker on route ending position
        MarkerOptions endMarker = new MarkerOptions();
        endMarker.position(polylineEndLatLng);
        endMarker.title("Destino");
        endMarker.icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_b_80));
        map.addMarker(endMarker);

        // ========ANIMAR CAMERA==================
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        builder.include(polylineStartLatLng);
        builder.include(polylineEndLatLng);

        // Fits both ends of the route on screen with 100 pixels of padding around the edges.
        CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(builder.build(), 100);
        map.animateCamera(cu);
    }

    @Override
    public void onRoutingCancelled() {
    }

    /**
     * Builds the driver object written under "conductor" when a race is accepted: the driver's id,
     * first name and last name.
     */
    private Map<String, Object> getMeMap(User me) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", me.getId());
        map.put("nombre", me.getNombre());
        map.put("apellido", me.getApellido());
        return map;
    }

    /**
     * Binds every text view and the two address buttons; it must run after setContentView and
     * before loadDataRace touches them.
     */
    private void initViews() {
        comentario_conductor = findViewById(R.id.comentario_conductor);
        org_txt = findViewById(R.id.org_txt);
        dst_txt = findViewById(R.id.dst_txt);
        pasajero = findViewById(R.id.pasajero);
        tarifa_conductor = findViewById(R.id.tarifa_conductor);
        forma_pago = findViewById(R.id.forma_pago);
        empresa = findViewById(R.id.empresa);
        id_type_empresa_cliente = findViewById(R.id.id_type_empresa_cliente);
        tarifa_cliente = findViewById(R.id.tarifa_cliente);
    }

    /**
     * Opens the screen with no extras, so neither the race lookup nor the automatic accept runs.
     */
    public static void open(Context ctx) {
        Intent intent = new Intent(ctx, VRacesImmediateDetail.class);
        ctx.startActivity(intent);
    }
}
