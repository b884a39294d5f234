// Stand-in for Google Maps' Polyline: a line on the stand-in map, redrawn when changed.
package com.google.android.gms.maps.model;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class Polyline {
    private final View view;
    /**
     * Fixed at creation in this stub; Google Maps' Polyline can change width and color through
     * setWidth and setColor.
     */
    private final float width;
    private final int color;
    private List<LatLng> points;
    private boolean visible = true;

    public Polyline(PolylineOptions options, View view) {
        this.view = view;
        this.width = options.width;
        this.color = options.color;
        this.points = new ArrayList<>(options.points);
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }

    public void setPoints(List<LatLng> points) {
        this.points = new ArrayList<>(points);
        view.invalidate();
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        view.invalidate();
    }

    public float getWidth() {
        return width;
    }

    public int getColor() {
        return color;
    }
}
