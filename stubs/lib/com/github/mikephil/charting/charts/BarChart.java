// Stand-in for MPAndroidChart's BarChart: a plain view that keeps the data and settings it is
// given, draws the entries as bars and, when touched, the marker view over the nearest bar.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.MPPointF;

/**
 * Unlike MPAndroidChart's BarChart, this view draws only the bars and the marker, with no axes,
 * labels, grid, legend or description. The scale, pinch-zoom, grid-background, bar-shadow and
 * full-bar settings are stored but never read.
 */
public class BarChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean scaleEnabled = true, pinchZoom, drawGridBackground = true, drawBarShadow, highlightFullBar;
    private BarData data;
    private MarkerView marker;
    private BarEntry highlighted;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScaleEnabled(boolean enabled) { scaleEnabled = enabled; }

    public void setPinchZoom(boolean enabled) { pinchZoom = enabled; }

    public void setDrawGridBackground(boolean enabled) { drawGridBackground = enabled; }

    public void setDrawBarShadow(boolean enabled) { drawBarShadow = enabled; }

    public void setHighlightFullBarEnabled(boolean enabled) { highlightFullBar = enabled; }

    public Legend getLegend() { return legend; }

    public Description getDescription() { return description; }

    public XAxis getXAxis() { return xAxis; }

    public YAxis getAxisLeft() { return axisLeft; }

    public YAxis getAxisRight() { return axisRight; }

    public void setMarker(MarkerView marker) { this.marker = marker; }

    public void setData(BarData data) {
        this.data = data;
        highlighted = null;
        invalidate();
    }

    // x and y ranges of the data: {minX, maxX, minY, maxY}, widened by half a bar on x
    private float[] range() {
        float[] r = {Float.MAX_VALUE, -Float.MAX_VALUE, 0, 0};
        for (IBarDataSet set : data.getDataSets()) {
            for (BarEntry e : set.getEntries()) {
                r[0] = Math.min(r[0], e.getX() - data.getBarWidth() / 2);
                r[1] = Math.max(r[1], e.getX() + data.getBarWidth() / 2);
                r[2] = Math.min(r[2], e.getY());
                r[3] = Math.max(r[3], e.getY());
            }
        }
        if (xAxis.getAxisMinimum() != null) r[0] = xAxis.getAxisMinimum();
        if (axisLeft.getAxisMinimum() != null) r[2] = axisLeft.getAxisMinimum();
        if (r[3] <= r[2]) r[3] = r[2] + 1;
        return r;
    }

    /**
     * Only ACTION_DOWN is handled, so there is no dragging or zooming as in MPAndroidChart.
     */
    @Override public boolean onTouchEvent(MotionEvent event) {
        if (data == null || event.getAction() != MotionEvent.ACTION_DOWN) return true;
        float[] r = range();
        float x = r[0] + event.getX() / getWidth() * (r[1] - r[0]);
        highlighted = null;
        for (IBarDataSet set : data.getDataSets()) {
            for (BarEntry e : set.getEntries()) {
                if (highlighted == null || Math.abs(e.getX() - x) < Math.abs(highlighted.getX() - x)) highlighted = e;
            }
        }
        invalidate();
        return true;
    }

    @Override protected void onDraw(Canvas canvas) {
        if (data == null) return;
        float[] r = range();
        float sx = getWidth() / (r[1] - r[0]), sy = getHeight() / (r[3] - r[2]);
        canvas.save();
        canvas.clipRect(0, 0, getWidth(), getHeight());
        for (IBarDataSet set : data.getDataSets()) {
            paint.setColor(set.getColor());
            for (BarEntry e : set.getEntries()) {
                float left = (e.getX() - data.getBarWidth() / 2 - r[0]) * sx;
                canvas.drawRect(left, getHeight() - (Math.max(0, e.getY()) - r[2]) * sy, left + data.getBarWidth() * sx,
                        getHeight() - (Math.min(0, e.getY()) - r[2]) * sy, paint);
            }
        }
        canvas.restore();
        if (marker != null && highlighted != null) {
            marker.refreshContent(highlighted, new Highlight(highlighted.getX(), highlighted.getY()));
            MPPointF offset = marker.getOffset();
            float px = (highlighted.getX() - r[0]) * sx + offset.x, py = getHeight() - (highlighted.getY() - r[2]) * sy + offset.y;
            canvas.save();
            canvas.translate(Math.max(0, Math.min(px, getWidth() - marker.getWidth())), Math.max(0, Math.min(py, getHeight() - marker.getHeight())));
            marker.draw(canvas);
            canvas.restore();
        }
    }
}
