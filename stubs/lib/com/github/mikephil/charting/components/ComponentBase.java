// Stand-in for MPAndroidChart's ComponentBase: a chart part that can be turned off and colored.
package com.github.mikephil.charting.components;

public class ComponentBase {
    boolean enabled = true;
    int textColor = 0xFF000000;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setTextColor(int color) {
        textColor = color;
    }
}
