/*
 * Google Maps backend that puts a MapView into a parent layout and mirrors the mep models onto the
 * drawn map. initialize creates the view and receives the GoogleMap asynchronously; every later
 * call uses that map, so markers, polylines, heatmaps and camera moves must wait for onReady. Each
 * add method creates the map object and plants ChangedListener hooks on the model, so later model
 * setters update what is drawn. The host forwards onResume, onPause and onDestroy to the view
 * through this class.
 */
package pe.belvaren.driver.utils.mep.providers;

import android.content.Context;
import android.os.Bundle;
import android.widget.RelativeLayout;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.TileOverlayOptions;
import com.google.maps.android.heatmaps.HeatmapTileProvider;

import java.util.ArrayList;
import java.util.List;

import pe.belvaren.driver.models.Point;
import pe.belvaren.driver.utils.mep.listeners.ChangedListener;
import pe.belvaren.driver.utils.mep.listeners.MepListener;
import pe.belvaren.driver.utils.mep.models.MepHeatmap;
import pe.belvaren.driver.utils.mep.models.MepMarker;
import pe.belvaren.driver.utils.mep.models.MepPolyline;

public class GMap {
    private Context ctx;
    /**
     * Null until onMapReady; isReady checks it and the other calls dereference it.
     */
    private GoogleMap map;
    /**
     * Kept so the forwarded lifecycle calls can reach the view.
     */
    private MapView mapView;

    public GMap(Context ctx) {
        this.ctx = ctx;
    }

    /**
     * The view gets onCreate with the saved state before it is attached and asked for its map;
     * onMapReady arrives later, so this method returns before map is set.
     */
    public void initialize(Bundle savedInstanceState, final RelativeLayout parent, final Point center, final MepListener listener) {
        mapView = new MapView(ctx);
        mapView.onCreate(savedInstanceState);
        parent.addView(mapView);

        mapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(final GoogleMap googleMap) {
                map = googleMap;
                // Shows the device location layer, which the platform refuses with a
                // SecurityException unless location permission is granted.
                map.setMyLocationEnabled(true);

                // Starts on the given point at zoom 16, the level setCenter also uses.
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(center.getLatLng(), 16));
                map.setOnCameraChangeListener(new GoogleMap.OnCameraChangeListener() {
                    @Override
                    public void onCameraChange(CameraPosition cameraPosition) {
                        // Passes the camera target on after each camera change, so the host learns
                        // the center whenever the map moves.
                        listener.onCenterChanged(cameraPosition.target.latitude, cameraPosition.target.longitude);
                    }
                });

                // Keeps the location dot but hides the built-in button that recenters on it.
                map.getUiSettings().setMyLocationButtonEnabled(false);

                // The MapView only renders after lifecycle calls; onResume is forwarded here once,
                // and later pause, resume and destroy come from the host through this class.
                mapView.onResume();
                listener.onReady();
            }
        });
    }

    /**
     * The host activity forwards its lifecycle, so the MapView stops its location updates while
     * paused and releases its resources when destroyed; valid once initialize has run.
     */
    public void onResume() {
        mapView.onResume();
    }

    public void onPause() {
        mapView.onPause();
    }

    public void onDestroy() {
        mapView.onDestroy();
    }

    public void setCenter(Point p) {
        // Animates to the point and resets zoom to 16 whatever the current level.
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(p.getLatLng(), 16));
    }

    public void setBounds(List<Point> points) {
        // The builder grows to cover every point; build throws on an empty set, so at least one
        // point is needed.
        final LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (Point point: points) {
            builder.include(point.getLatLng());
        }

        // The move waits until the map has finished loading; setting this callback replaces any
        // pending one, so only the latest bounds get applied.
        map.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                // Fits the box with 100 pixels of margin on each side.
                map.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 100));
            }
        });
    }

    public void setPadding(int left, int top, int right, int bottom) {
        map.setPadding(left, top, right, bottom);
    }

    public MepMarker addMarker(final MepMarker marker) {
        // The position and drawable resource id are read once here; later moves go through the
        // hook below.
        final Marker mkr = map.addMarker(new MarkerOptions().position(marker.position.getLatLng()).icon(BitmapDescriptorFactory.fromResource(marker.icon)));

        // Rereads marker.position at call time and moves the drawn marker to it.
        marker.onPosition = new ChangedListener() {
            @Override
            public void onChanged() {
                mkr.setPosition(marker.position.getLatLng());
            }
        };

        marker.onRemove = new ChangedListener() {
            @Override
            public void onChanged() {
                mkr.remove();
            }
        };

        return marker;
    }

    /**
     * The line is created empty; mp.points is read only when setPoints later fires onPoints.
     */
    public MepPolyline addPolyline(final MepPolyline mp) {
        PolylineOptions options = new PolylineOptions();
        options.width(mp.width);
        options.color(mp.color);
        // Draws each segment as a great-circle arc.
        options.geodesic(true);

        final Polyline polyline = map.addPolyline(options);

        // Converts the whole point list on each call and replaces the polyline's points with it.
        mp.onPoints = new ChangedListener() {
            @Override
            public void onChanged() {
                List<LatLng> points = new ArrayList<>();
                for(Point p: mp.points) {
                    points.add(p.getLatLng());
                }
                polyline.setPoints(points);
            }
        };

        // Applies the model's visible flag whenever setVisible runs.
        mp.onVisible = new ChangedListener() {
            @Override
            public void onChanged() {
                polyline.setVisible(mp.visible);
            }
        };

        return mp;
    }

    public MepHeatmap addHeatmap(final MepHeatmap mh) {
        // The heatmap builder rejects an empty list, so mh.points needs at least one point when
        // the heatmap is added.
        final HeatmapTileProvider provider = new HeatmapTileProvider.Builder().data(Point.toLatLngs(mh.points)).build();
        // The overlay draws tiles produced by the provider; only onPoints is hooked, through the
        // provider and this overlay.
        final TileOverlay overlay = map.addTileOverlay(new TileOverlayOptions().tileProvider(provider));
        mh.onPoints = new ChangedListener() {
            @Override
            public void onChanged() {
                // Replaces all data at once, then drops the cached tiles so the map redraws them
                // from the new data.
                provider.setData(Point.toLatLngs(mh.points));
                overlay.clearTileCache();
            }
        };

        return mh;
    }

    public boolean isReady() {
        // True once onMapReady has stored the map.
        return map != null;
    }
}
