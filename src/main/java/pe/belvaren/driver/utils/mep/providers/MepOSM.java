/*
 * osmdroid backend behind MepInterface. initialize builds the map view synchronously, centers it
 * at zoom 16, hooks center reporting and calls onReady before returning. Markers and polylines
 * become overlays of the view, and the hooks installed on the models change those overlays and
 * then invalidate the view so it redraws. setBounds fits a box computed from the points, deferring
 * the zoom until the view has a size.
 */
package pe.belvaren.driver.utils.mep.providers;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import org.osmdroid.api.IGeoPoint;
import org.osmdroid.api.IMapController;
import org.osmdroid.events.DelayedMapListener;
import org.osmdroid.events.MapListener;
import org.osmdroid.events.ScrollEvent;
import org.osmdroid.events.ZoomEvent;
import org.osmdroid.util.BoundingBox;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Polyline;

import pe.belvaren.driver.models.Point;
import pe.belvaren.driver.utils.mep.interfaces.MepInterface;
import pe.belvaren.driver.utils.mep.listeners.ChangedListener;
import pe.belvaren.driver.utils.mep.listeners.MepListener;
import pe.belvaren.driver.utils.mep.models.MepMarker;
import pe.belvaren.driver.utils.mep.models.MepPolyline;

public class MepOSM implements MepInterface {
    private Context ctx;
    /**
     * Set in initialize; every method except isReady needs it and the controller below.
     */
    private MapView map;
    private IMapController mapController;

    public MepOSM(Context ctx) {
        this.ctx = ctx;
    }

    @Override
    public void initialize(Bundle savedInstanceState, RelativeLayout parent, Point center, final MepListener listener) {
        // Created without the saved state and attached before it is configured.
        map = new MapView(ctx);
        parent.addView(map);
        // Scales tiles by screen density rather than drawing them pixel for pixel.
        map.setTilesScaledToDpi(true);
        // Enables pinch zoom and other multi-finger gestures.
        map.setMultiTouchControls(true);

        mapController = map.getController();
        mapController.setZoom(16);
        mapController.setCenter(center.getGeoPoint());

        // The delayed wrapper holds events for 500 ms so the listener runs once movement pauses
        // rather than on every scroll step.
        map.setMapListener(new DelayedMapListener(new MapListener() {
            @Override
            public boolean onScroll(ScrollEvent event) {
                // Reports the view center after a scroll; zoom events report nothing.
                IGeoPoint center = map.getMapCenter();
                listener.onCenterChanged(center.getLatitude(), center.getLongitude());
                return true;
            }

            @Override
            public boolean onZoom(ZoomEvent event) {
                return true;
            }
        }, 500));

        // The view is usable at once, so onReady fires before initialize returns.
        listener.onReady();
    }

    @Override
    public MepMarker addMarker(final MepMarker mm) {
        final Marker marker = new Marker(map);
        marker.setPosition(mm.position.getGeoPoint());
        // Places the icon's bottom center on the position.
        marker.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_BOTTOM);
        marker.setIcon(ContextCompat.getDrawable(ctx, mm.icon));

        // Joining the overlay list is what puts the marker on the map at the next redraw.
        map.getOverlays().add(marker);

        mm.onPosition = new ChangedListener() {
            @Override
            public void onChanged() {
                marker.setPosition(mm.position.getGeoPoint());
                // invalidate forces a redraw so the move shows.
                map.invalidate();
            }
        };

        mm.onRemove = new ChangedListener() {
            @Override
            public void onChanged() {
                // Dropping the overlay from the list removes the marker; invalidate redraws
                // without it.
                map.getOverlays().remove(marker);
                map.invalidate();
            }
        };

        return mm;
    }

    @Override
    public MepPolyline addPolyline(final MepPolyline mp) {
        // The line starts empty and gets points only when setPoints fires the hook below.
        final Polyline polyline = new Polyline();
        polyline.setColor(mp.color);
        polyline.setWidth(mp.width);
        map.getOverlays().add(polyline);

        mp.onPoints = new ChangedListener() {
            @Override
            public void onChanged() {
                List<GeoPoint> points = new ArrayList<>();
                for (Point p: mp.points) {
                    points.add(p.getGeoPoint());
                }
                polyline.setPoints(points);
                map.invalidate();
            }
        };

        return mp;
    }

    @Override
    public void setCenter(Point p) {
        // Resets zoom to 16 and jumps to the point without animation.
        mapController.setZoom(16);
        mapController.setCenter(p.getGeoPoint());
    }

    @Override
    public void setBounds(List<Point> points) {
        ArrayList<GeoPoint> geoPoints = new ArrayList<>();
        for (Point point: points) geoPoints.add(point.getGeoPoint());
        final BoundingBox boundingBox = findBoundingBoxForGivenLocations(geoPoints);

        // A view not yet laid out has zero height and cannot fit a box, so the zoom waits for the
        // first layout pass.
        if (map.getScreenRect(null).height() > 0) {
            map.zoomToBoundingBox(boundingBox, false);
        } else {
            map.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    map.zoomToBoundingBox(boundingBox, false);
                    // Unregisters itself so the zoom runs only once.
                    map.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {

    }

    /**
     * Scans the points once, seeding all four edges from the first and widening them with each
     * later one; latitudes 1 and 3 with longitudes 5 and 2 give north 3, south 1, east 5, west 2.
     * An empty list leaves every edge at 0.0.
     */
    public BoundingBox findBoundingBoxForGivenLocations(ArrayList<GeoPoint> points) {
        double north = 0.0, east = 0.0, south = 0.0, west = 0.0;
        for (int i = 0; i < points.size(); i++) {
            GeoPoint gp = points.get(i);
            if (i == 0) {
                north = gp.getLatitude();
                south = gp.getLatitude();
                west = gp.getLongitude();
                east = gp.getLongitude();
            } else {
                // North never falls below south, so a latitude above north cannot also be below
                // south and one check per axis suffices.
                if (gp.getLatitude() > north) north = gp.getLatitude();
                else if (gp.getLatitude() < south) south = gp.getLatitude();

                if (gp.getLongitude() < west) west = gp.getLongitude();
                else if (gp.getLongitude() > east) east = gp.getLongitude();
            }
        }
        return new BoundingBox(north + 0.0, east + 0.0, south - 0.0, west - 0.0);
    }

    @Override
    public boolean isReady() {
        // Always true, because initialize builds the view synchronously.
        return true;
    }
}
