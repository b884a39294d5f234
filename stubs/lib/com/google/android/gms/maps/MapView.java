// Stand-in for Google Maps' MapView (the real one renders through Google Play services): a plain
// view that hands out its GoogleMap once attached and draws the map's polylines and markers
// on a flat background.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;

public class MapView extends View {
    private final GoogleMap map = new GoogleMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context) {
        super(context);
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    /** The callback runs on the main thread after the view is attached (at once if it is). */
    public void getMapAsync(OnMapReadyCallback callback) {
        post(() -> callback.onMapReady(map));
    }

    @Override protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        map.onSize();
    }

    @Override protected void onDraw(Canvas canvas) {
        canvas.drawColor(0xFFE8E4DC);
        paint.setStyle(Paint.Style.STROKE);
        for (Polyline line : map.polylines) {
            if (!line.isVisible()) continue;
            paint.setColor(line.getColor());
            paint.setStrokeWidth(line.getWidth());
            PointF prev = null;
            for (LatLng ll : line.getPoints()) {
                PointF p = map.toScreen(ll);
                if (prev != null) canvas.drawLine(prev.x, prev.y, p.x, p.y, paint);
                prev = p;
            }
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFFD32F2F);
        for (Marker marker : map.markers) {
            PointF p = map.toScreen(marker.getPosition());
            canvas.drawCircle(p.x, p.y, 6 * getResources().getDisplayMetrics().density, paint);
        }
    }
}
