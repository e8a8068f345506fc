// Stand-in for MPAndroidChart (see com.github.mikephil.charting.charts.LineChart).
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * Settings shared by both axes.
 */
public class AxisBase {
    private int textColor = Color.DKGRAY;
    private float axisMinimum;
    private float axisMaximum = 1;
    private ValueFormatter valueFormatter = new ValueFormatter() {
    };

    /**
     * Axis lines, grid and y labels are not drawn by this stand-in, so these take no effect.
     */
    public void setEnabled(boolean enabled) {
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setGridColor(int gridColor) {
    }

    public void setAxisLineColor(int axisLineColor) {
    }

    public float getAxisMinimum() {
        return axisMinimum;
    }

    public void setAxisMinimum(float axisMinimum) {
        this.axisMinimum = axisMinimum;
    }

    public float getAxisMaximum() {
        return axisMaximum;
    }

    public void setAxisMaximum(float axisMaximum) {
        this.axisMaximum = axisMaximum;
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setValueFormatter(ValueFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }
}
