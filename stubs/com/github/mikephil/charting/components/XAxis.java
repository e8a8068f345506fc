// Stand-in for MPAndroidChart (see com.github.mikephil.charting.charts.LineChart).
package com.github.mikephil.charting.components;

/**
 * The x axis; its labels are drawn under the chart.
 */
public class XAxis extends AxisBase {
    public enum XAxisPosition {TOP, BOTTOM}

    public void setPosition(XAxisPosition position) {
    }
}
