// Stand-in for the MPAndroidChart library (not served by any registry): the LineChart subset
// StudyFragment uses. It keeps its data and draws each data set's line, fill and the x labels.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.util.List;

public class LineChart extends View implements LineDataProvider {
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public LineData getData() {
        return data;
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    public void setTouchEnabled(boolean enabled) {
        setClickable(enabled);
    }

    /**
     * Grid background, dragging, scaling and pinch zoom are ignored in this stub, while
     * MPAndroidChart applies each of these settings.
     */
    public void setDrawGridBackground(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    /**
     * Redraws at once with no animation, unlike MPAndroidChart, which animates along x over the
     * given duration.
     */
    public void animateX(int durationMillis) {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) {
            return;
        }
        float labelHeight = Utils.convertDpToPixel(16);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom() - labelHeight;
        // The y range comes only from the left axis's set minimum and maximum, which are 0 and 1
        // until set, and a range below 1 is raised to 1. MPAndroidChart instead scales to the data
        // when these are not set.
        float range = Math.max(axisLeft.getAxisMaximum() - axisLeft.getAxisMinimum(), 1);
        for (int i = 0; i < data.getDataSetCount(); i++) {
            LineDataSet set = (LineDataSet) data.getDataSetByIndex(i);
            List<Entry> values = set.getValues();
            if (values.isEmpty()) {
                continue;
            }
            float step = values.size() > 1 ? width / (values.size() - 1) : 0;
            Path line = new Path();
            for (int j = 0; j < values.size(); j++) {
                float x = getPaddingLeft() + j * step;
                float y = getPaddingTop() + height * (1 - (values.get(j).getY() - axisLeft.getAxisMinimum()) / range);
                if (j == 0) {
                    line.moveTo(x, y);
                } else {
                    line.lineTo(x, y);
                }
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(xAxis.getTextColor());
                paint.setTextSize(Utils.convertDpToPixel(10));
                String label = xAxis.getValueFormatter().getFormattedValue(values.get(j).getX());
                canvas.drawText(label, x - paint.measureText(label) / 2, getHeight() - getPaddingBottom(), paint);
            }
            Drawable fill = set.getFillDrawable();
            if (set.isDrawFilled() && fill != null) {
                fill.setBounds(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), (int) (getPaddingTop() + height));
                canvas.save();
                Path area = new Path(line);
                area.lineTo(getPaddingLeft() + width, getPaddingTop() + height);
                area.lineTo(getPaddingLeft(), getPaddingTop() + height);
                area.close();
                canvas.clipPath(area);
                fill.draw(canvas);
                canvas.restore();
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getColor());
            paint.setStrokeWidth(Utils.convertDpToPixel(set.getLineWidth()));
            canvas.drawPath(line, paint);
        }
    }
}
