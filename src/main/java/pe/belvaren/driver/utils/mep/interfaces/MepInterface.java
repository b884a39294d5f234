/*
 * Contract for a map provider: initialize places a map in a parent layout and later signals
 * MepListener.onReady; then markers and polylines are added and the camera is centered, fitted or
 * padded.
 */
package pe.belvaren.driver.utils.mep.interfaces;

import android.os.Bundle;
import android.widget.RelativeLayout;

import java.util.List;

import pe.belvaren.driver.models.Point;
import pe.belvaren.driver.utils.mep.listeners.MepListener;
import pe.belvaren.driver.utils.mep.models.MepMarker;
import pe.belvaren.driver.utils.mep.models.MepPolyline;

public interface MepInterface {
    void initialize(Bundle savedInstanceState, RelativeLayout parent, Point center, MepListener listener);
    MepMarker addMarker(MepMarker mm);
    MepPolyline addPolyline(MepPolyline mp);
    void setCenter(Point p);
    void setBounds(List<Point> points);
    void setPadding(int left, int top, int right, int bottom);
    boolean isReady();
}
