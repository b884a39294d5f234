// Stand-in for MPAndroidChart's AxisBase: an axis' minimum, step, grid lines and labels.
package com.github.mikephil.charting.components;

public class AxisBase extends ComponentBase {
    private Float axisMinimum;
    private float granularity = 1f;
    private boolean drawGridLines = true;
    private boolean drawLabels = true;

    /** The set minimum, or null to start at the data's. */
    public Float getAxisMinimum() {
        return axisMinimum;
    }

    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public void setDrawLabels(boolean enabled) {
        drawLabels = enabled;
    }
}
