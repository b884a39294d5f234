// Stand-in for Google Maps' GoogleMap: keeps the markers, polylines, tile overlays, padding and
// camera it is given for the stand-in MapView to draw, projecting linearly around the camera
// target (256 dp per 360 degrees at zoom 0).
package com.google.android.gms.maps;

import android.graphics.PointF;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.TileOverlayOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {
    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition cameraPosition);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    final List<Marker> markers = new ArrayList<>();
    final List<Polyline> polylines = new ArrayList<>();
    final List<TileOverlayOptions> tileOverlays = new ArrayList<>();
    private final View view;
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2);
    private CameraUpdate waitingForSize;
    private int padLeft, padTop, padRight, padBottom;
    private boolean myLocationEnabled;
    private OnCameraChangeListener cameraChangeListener;
    private OnMapLoadedCallback loadedCallback;

    GoogleMap(View view) {
        this.view = view;
    }

    /**
     * The setting is only stored: no location layer is drawn and no permission is checked, whereas
     * Google Maps throws SecurityException without the permission.
     */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setPadding(int left, int top, int right, int bottom) {
        padLeft = left;
        padTop = top;
        padRight = right;
        padBottom = bottom;
        view.invalidate();
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    /** Called once the view has a size (there are no tiles to load); only the last one is kept. */
    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        loadedCallback = callback;
        if (view.getWidth() > 0 && view.getHeight() > 0) view.post(this::loaded);
    }

    private void loaded() {
        OnMapLoadedCallback callback = loadedCallback;
        loadedCallback = null;
        if (callback != null) callback.onMapLoaded();
    }

    void onSize() {
        if (waitingForSize != null) moveCamera(waitingForSize);
        view.post(this::loaded);
    }

    /** A bounds update needs the view's size, so before layout it waits for it. */
    public void moveCamera(CameraUpdate update) {
        // Google Maps throws IllegalStateException for a bounds update before the map has a size;
        // this stub keeps the update and applies it from onSize instead.
        if (update.bounds != null && (view.getWidth() == 0 || view.getHeight() == 0)) {
            waitingForSize = update;
            return;
        }
        waitingForSize = null;
        camera = update.bounds == null ? new CameraPosition(update.target, update.zoom) : fit(update.bounds, update.padding);
        view.invalidate();
        if (cameraChangeListener != null) cameraChangeListener.onCameraChange(camera);
    }

    /**
     * Moves at once, with no animation, unlike Google Maps.
     */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    private CameraPosition fit(LatLngBounds b, int padding) {
        double w = Math.max(1, view.getWidth() - padLeft - padRight - 2 * padding);
        double h = Math.max(1, view.getHeight() - padTop - padBottom - 2 * padding);
        double perDegree = Math.min(w / Math.max(1e-6, b.northeast.longitude - b.southwest.longitude),
                h / Math.max(1e-6, b.northeast.latitude - b.southwest.latitude));
        double zoom = Math.log(perDegree * 360 / (256 * density())) / Math.log(2);
        return new CameraPosition(new LatLng((b.southwest.latitude + b.northeast.latitude) / 2,
                (b.southwest.longitude + b.northeast.longitude) / 2), (float) Math.max(2, Math.min(21, zoom)));
    }

    private float density() {
        return view.getResources().getDisplayMetrics().density;
    }

    PointF toScreen(LatLng p) {
        double perDegree = 256 * density() * Math.pow(2, camera.zoom) / 360;
        float cx = padLeft + (view.getWidth() - padLeft - padRight) / 2f;
        float cy = padTop + (view.getHeight() - padTop - padBottom) / 2f;
        return new PointF((float) (cx + (p.longitude - camera.target.longitude) * perDegree),
                (float) (cy - (p.latitude - camera.target.latitude) * perDegree));
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers, view);
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    /** Removes the markers, polylines and tile overlays. */
    public void clear() {
        markers.clear();
        polylines.clear();
        tileOverlays.clear();
        view.invalidate();
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options, view);
        polylines.add(polyline);
        view.invalidate();
        return polyline;
    }

    /**
     * The options are kept but never drawn, so no tiles appear.
     */
    public TileOverlay addTileOverlay(TileOverlayOptions options) {
        tileOverlays.add(options);
        return new TileOverlay(view);
    }
}
