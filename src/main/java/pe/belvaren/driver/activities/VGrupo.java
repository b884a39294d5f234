/*
 * Shows one group of races: the first tab shows the origin and a list of the races, and the other
 * tab shows them on a map. onCreate reads id_grupo, sets up the list and tabs, and creates the
 * MapView. The first data load starts when the map is ready, because drawing needs a map. loadData
 * asks Api.grupo for the group and, on success, stores it and calls afterLoad. afterLoad fills the
 * title, list and origin text, redraws all markers and fits the camera around them.
 */
package pe.belvaren.driver.activities;

import acs.Box;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.tabs.TabLayout;

import pe.belvaren.conductor.R;
import pe.belvaren.driver.adapters.AGrupoCarrera;
import pe.belvaren.driver.functions.FMaps;
import pe.belvaren.driver.listeners.LL;
import pe.belvaren.driver.models.Grupo;
import pe.belvaren.driver.models.Race;

public class VGrupo extends Base {

    public static final String TAG = "ACS.VGrupo";

    private MapView mapView;
    /**
     * Null until onMapReady; onResume checks it to decide whether to reload.
     */
    private GoogleMap map;
    /**
     * Set only by a successful load; afterLoad and the origin tap read it.
     */
    private Grupo grupo;
    /**
     * 0 when the intent has no "id_grupo" extra.
     */
    private int id_grupo;

    private AGrupoCarrera adapter;

    // <editor-fold desc="UI">
    @BindView(R.id.tabs) TabLayout _tabs;
    /**
     * VGrupo_ViewBinding assigns these fields by view id and sets them back to null in unbind.
     */
    @BindView(R.id.box) Box _box;

    @BindView(R.id.carrera) LinearLayout _carrera;
    @BindView(R.id.origen) TextView _origen;
    @BindView(R.id.origen_datos) TextView _origen_datos;

    @BindView(R.id.list) RecyclerView _list;

    @BindView(R.id.map_cont) RelativeLayout _map_cont;

    // </editor-fold>
    // <editor-fold desc="LIFECYCLE">

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v_grupo);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // This placeholder stays until afterLoad sets the group name.
        getSupportActionBar().setTitle("...");

        adapter = new AGrupoCarrera(this);
        id_grupo = getIntent().getIntExtra("id_grupo", 0);

        setupViews();
        // The first load waits for the map; onResume resumes the map and reloads only after the
        // map exists, because afterLoad draws on it.
        setupMap(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (map != null) {
            mapView.onResume();
            loadData();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // mapView is created in onCreate, so it exists in every lifecycle call forwarded here.
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    // </editor-fold>
    // <editor-fold desc="Acciones">

    @OnClick(R.id.origen_cont)
    void __origen_cont() {
        // grupo is null until the first successful load, so a tap before that does nothing.
        if (grupo != null) FMaps.openNavigation(ctx, grupo.origen, false);
    }

    // </editor-fold>
    // <editor-fold desc="Metodos">

    private void setupViews() {
        _list.setLayoutManager(new LinearLayoutManager(ctx));
        _list.setAdapter(adapter);

        _tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab 0 shows the race panel and hides the map; any other position does the
                // reverse.
                if (tab.getPosition() == 0) {
                    _carrera.setVisibility(View.VISIBLE);
                    _map_cont.setVisibility(View.GONE);
                } else {
                    _carrera.setVisibility(View.GONE);
                    _map_cont.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private void setupMap(Bundle savedInstanceState) {
        // The MapView is created in code; the activity forwards its lifecycle calls to it.
        mapView = new MapView(ctx);
        mapView.onCreate(savedInstanceState);
        _map_cont.addView(mapView);

        mapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                map = googleMap;
                // The Maps SDK requires location permission for this call; it throws a
                // SecurityException if the permission is missing.
                map.setMyLocationEnabled(true);
                map.getUiSettings().setMyLocationButtonEnabled(false);
                // The first onResume usually runs before the map is ready and skips its branch, so
                // the map is resumed and loaded here instead.
                mapView.onResume();
                loadData();
            }
        });
    }

    private void loadData() {
        // The box shows loading, hides on success, and on failure offers a retry that runs this
        // same method again.
        _box.setLoading();

        api.grupo(id_grupo, new LL<Grupo>() {
            @Override
            public void onSuccess(Grupo object) {
                // A reply whose success() is false follows the same path as a failed request, so
                // it also shows the retry.
                if (object.success()) {
                    grupo = object;
                    _box.hide();
                    afterLoad();
                } else onError();
            }

            @Override
            public void onError() {
                _box.setError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadData();
                    }
                });
            }
        });
    }

    private void afterLoad() {
        getSupportActionBar().setTitle(grupo.nombre);
        adapter.setItems(grupo.carreras);
        _origen.setText(grupo.origen.direccion);
        _origen_datos.setText(grupo.origen.armarInfo());

        // The bounds collect the origin and every destination, so the camera can frame all markers
        // at once.
        LatLngBounds.Builder latLngBounds = new LatLngBounds.Builder();

        // Each reload draws the markers anew, so the old ones go first.
        map.clear();

        // the starting point
        map.addMarker(new MarkerOptions()
                .position(grupo.origen.getLatLng())
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_from)));
        latLngBounds.include(grupo.origen.getLatLng());

        // points of waypoints
        for (Race r : grupo.carreras) {
            float[] hsv = new float[3];
            Color.colorToHSV(Color.parseColor(r.state_human.color), hsv);

            // A marker is decoded and tinted for each race, using the color string of its state.
            // Color.parseColor throws IllegalArgumentException on a malformed color. The title
            // joins order and state name, for example "2 - " followed by the name.
            Bitmap bm = BitmapFactory.decodeResource(getResources(), R.drawable.ic_marker_to);
            Bitmap icon = changeBitmapColor(bm, Color.parseColor(r.state_human.color));
            map.addMarker(new MarkerOptions()
                    .position(r.getDestino().getLatLng())
                    .title(r.orden_grupo + " - " + r.state_human.name)
                    .icon(BitmapDescriptorFactory.fromBitmap(icon)));
            latLngBounds.include(r.getDestino().getLatLng());
        }

        // newLatLngBounds needs the map laid out, hence it waits for the load callback.
        map.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                // Leaves 100 pixels of padding between the bounds and the map edges.
                map.moveCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds.build(), 100));
            }
        });
    }

    /**
     * Tints the bitmap with the given color, keeping its alpha.
     */
    private Bitmap changeBitmapColor(Bitmap sourceBitmap, int color) {
        Paint p = new Paint();
        // SRC_IN keeps each source pixel's alpha and takes its color from the filter. For example,
        // a half-transparent pixel becomes the given color at half transparency.
        p.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));

        // Drawing goes into a new ARGB_8888 bitmap of the same size, so the source bitmap is left
        // unchanged.
        Bitmap resultBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(resultBitmap);
        canvas.drawBitmap(sourceBitmap, 0, 0, p);
        return resultBitmap;
    }

    // </editor-fold>
    // <editor-fold desc="OPEN">

    public static void open(Context ctx, int id_grupo) {
        Intent intent = new Intent(ctx, VGrupo.class);
        // Read back in onCreate, which falls back to 0 when the extra is missing.
        intent.putExtra("id_grupo", id_grupo);
        ctx.startActivity(intent);
    }
    // </editor-fold>

}
