// Stand-in for MPAndroidChart (see com.github.mikephil.charting.charts.LineChart).
package com.github.mikephil.charting.components;

/**
 * The chart's description; this stand-in draws none.
 */
public class Description {
    public void setEnabled(boolean enabled) {
    }
}
