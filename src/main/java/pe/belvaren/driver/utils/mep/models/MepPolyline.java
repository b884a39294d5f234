/*
 * Polyline style and points for a provider, which draws a line from width and color and installs
 * the onPoints and onVisible hooks. Points reach the drawn line through setPoints calls made after
 * that; visible starts false and is pushed only when setVisible fires onVisible.
 */
package pe.belvaren.driver.utils.mep.models;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.PolyUtil;

import java.util.ArrayList;
import java.util.List;

import pe.belvaren.driver.models.Point;
import pe.belvaren.driver.utils.mep.listeners.ChangedListener;

public class MepPolyline {
    public int width, color;
    public boolean visible;
    public ChangedListener onVisible;
    public List<Point> points;
    public ChangedListener onPoints;

    public MepPolyline(int width, int color) {
        this.width = width;
        this.color = color;
    }

    public void setPoints(List<Point> points) {
        this.points = points;
        if (onPoints != null) onPoints.onChanged();
    }

    /**
     * Decodes the encoded polyline format with PolyUtil, copies each coordinate into a Point and
     * goes through setPoints so the hook redraws the line.
     */
    public void setEncodedPolyline(String encodedPolyline) {
        List<LatLng> latLngs = PolyUtil.decode(encodedPolyline);
        List<Point> points = new ArrayList<>();
        for (LatLng ll: latLngs) {
            points.add(new Point(ll.latitude, ll.longitude));
        }
        setPoints(points);
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        if (onVisible != null) onVisible.onChanged();
    }
}
