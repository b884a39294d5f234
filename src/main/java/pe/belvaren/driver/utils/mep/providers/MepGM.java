/*
 * Google Maps backend behind MepInterface. initialize adds a MapView to the parent, stores the
 * GoogleMap when it arrives asynchronously and then signals onReady. Every other call uses that
 * stored map, so it has to wait for onReady or isReady. addMarker and addPolyline create the map
 * objects and install hooks on the models, so later model setters change what is drawn.
 */
package pe.belvaren.driver.utils.mep.providers;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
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

import java.util.ArrayList;
import java.util.List;

import pe.belvaren.driver.models.Point;
import pe.belvaren.driver.utils.mep.interfaces.MepInterface;
import pe.belvaren.driver.utils.mep.listeners.ChangedListener;
import pe.belvaren.driver.utils.mep.listeners.MepListener;
import pe.belvaren.driver.utils.mep.models.MepMarker;
import pe.belvaren.driver.utils.mep.models.MepPolyline;

public class MepGM implements MepInterface {
    private Context ctx;
    /**
     * Null until onMapReady; the other calls dereference it.
     */
    private GoogleMap map;

    public MepGM(Context ctx) {
        this.ctx = ctx;
    }

    @Override
    public void initialize(Bundle savedInstanceState, final RelativeLayout parent, final Point center, final MepListener listener) {
        // The view is held only here and in the ready callback; it gets onCreate now and onResume
        // once the map is ready.
        final MapView mapView = new MapView(ctx);
        mapView.onCreate(savedInstanceState);
        parent.addView(mapView);

        mapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(final GoogleMap googleMap) {
                map = googleMap;
                // Shows the location layer; this needs location permission, or the platform throws
                // a SecurityException.
                map.setMyLocationEnabled(true);

                // Starts on the given point at zoom 16, matching setCenter.
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(center.getLatLng(), 16));
                // Reports the camera target after each camera change.
                map.setOnCameraChangeListener(new GoogleMap.OnCameraChangeListener() {
                    @Override
                    public void onCameraChange(CameraPosition cameraPosition) {
                        listener.onCenterChanged(cameraPosition.target.latitude, cameraPosition.target.longitude);
                    }
                });

                map.getUiSettings().setMyLocationButtonEnabled(false);

                // Resumes the view so it draws, then tells the host the map is usable.
                mapView.onResume();
                listener.onReady();
            }
        });
    }

    @Override
    public void setCenter(Point p) {
        // Animates to the point and resets zoom to 16.
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(p.getLatLng(), 16));
    }

    @Override
    public void setBounds(List<Point> points) {
        // Needs at least one point, since build throws on an empty set.
        final LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (Point point: points) {
            builder.include(point.getLatLng());
        }
        // Moves at once with 100 pixels of margin; this form of bounds update throws if the map
        // has not been laid out yet, so call it after layout.
        map.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 100));
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        map.setPadding(left, top, right, bottom);
    }

    @Override
    public MepMarker addMarker(final MepMarker marker) {
        // Position and drawable resource id are read once; later moves go through the hook.
        final Marker mkr = map.addMarker(new MarkerOptions().position(marker.position.getLatLng()).icon(BitmapDescriptorFactory.fromResource(marker.icon)));

        marker.onPosition = new ChangedListener() {
            @Override
            public void onChanged() {
                mkr.setPosition(marker.position.getLatLng());
                // Logs each new position at info level.
                Log.i("ACS", "markerSetPosition(lat: " + marker.position.getLat() + ", lng: " + marker.position.getLng());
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

    @Override
    public MepPolyline addPolyline(final MepPolyline mp) {
        PolylineOptions options = new PolylineOptions();
        options.width(mp.width);
        options.color(mp.color);
        options.geodesic(true);

        // The line starts empty; each setPoints call converts the whole list and replaces the
        // drawn points.
        final Polyline polyline = map.addPolyline(options);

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

        return mp;
    }

    @Override
    public boolean isReady() {
        // True once the map has arrived.
        return map != null;
    }
}
