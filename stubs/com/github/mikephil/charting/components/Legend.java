// Stand-in for MPAndroidChart (see com.github.mikephil.charting.charts.LineChart).
package com.github.mikephil.charting.components;

/**
 * The chart's legend; this stand-in draws none.
 */
public class Legend {
    public enum LegendForm {NONE, SQUARE, CIRCLE, LINE}

    public void setForm(LegendForm form) {
    }
}
