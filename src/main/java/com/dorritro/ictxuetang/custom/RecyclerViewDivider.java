/*
 * Draws a one-pixel line under each RecyclerView child. getItemOffsets reserves one pixel below
 * every item that hasLine accepts, and onDraw paints into exactly that gap, so both depend on the
 * same rule.
 */
package com.dorritro.ictxuetang.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorritro.ictxuetang.R;

/**
 * A one-pixel line under each item of a vertical list, inset by the start and end paddings.
 */
public class RecyclerViewDivider extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private int paddingStart;
    private int paddingEnd;
    private boolean notIncludeFooter;

    public RecyclerViewDivider(Context context) {
        paint.setColor(context.getResources().getColor(R.color.divider));
    }

    public void setDividerPaddingStart(int paddingStart) {
        this.paddingStart = paddingStart;
    }

    public void setDividerPaddingEnd(int paddingEnd) {
        this.paddingEnd = paddingEnd;
    }

    /**
     * With true, the last item (the footer) gets no line.
     */
    public void isNotIncludeFooter(boolean notIncludeFooter) {
        this.notIncludeFooter = notIncludeFooter;
    }

    /**
     * Only the last adapter position is ever excluded, and only when the footer flag is set. For
     * example, 10 items give lines under positions 0 to 8.
     */
    private boolean hasLine(View view, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(view);
        return !(notIncludeFooter && parent.getAdapter() != null && position == parent.getAdapter().getItemCount() - 1);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The 1 must match the line height drawn in onDraw, or lines overlap the next item or
        // leave a gap.
        outRect.set(0, 0, 0, hasLine(view, parent) ? 1 : 0);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (hasLine(child, parent)) {
                // The left edge is the parent's left padding plus paddingStart; the right edge is
                // the width minus the right padding minus paddingEnd.
                canvas.drawRect(parent.getPaddingLeft() + paddingStart, child.getBottom(),
                        parent.getWidth() - parent.getPaddingRight() - paddingEnd, child.getBottom() + 1, paint);
            }
        }
    }
}
