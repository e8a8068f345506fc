/*
 * Image view that clips its drawing to a rectangle with rounded corners of a fixed radius.
 * onLayout caches the current size. onDraw builds a path from straight edges and quadratic corner
 * curves from that size and clips the canvas before the image is drawn. Views no larger than the
 * radius in either dimension are drawn unclipped.
 */
package com.dorritro.ictxuetang.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public class RoundImageView extends AppCompatImageView
{
    /**
     * The radius is in canvas units, which are pixels and not dp, so the corners look smaller on
     * denser screens.
     */
    private static final float RADIUS = 12.0F;
    
    public RoundImageView(Context context)
    {
        this(context, null);
    }
    
    public RoundImageView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }
    
    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        
        // 关闭硬件加速 (API < 18 才需要)
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN_MR2)
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }
    
    float width, height;
    
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom)
    {
        super.onLayout(changed, left, top, right, bottom);
        // These are cached here because onDraw needs the size and runs after layout.
        width = getWidth();
        height = getHeight();
    }
    
    @Override
    protected void onDraw(Canvas canvas)
    {
        // Example: for a 100 × 50 view the top edge runs straight from x 12 to 88, and each corner
        // curves through its control point at the true corner, for instance (100, 0) to (100, 12).
        if (width > RADIUS && height > RADIUS)
        {
            Path clipPath = new Path();
            clipPath.moveTo(RADIUS, 0);
            clipPath.lineTo(width - RADIUS, 0);
            clipPath.quadTo(width, 0, width, RADIUS);
            clipPath.lineTo(width, height - RADIUS);
            clipPath.quadTo(width, height, width - RADIUS, height);
            clipPath.lineTo(RADIUS, height);
            clipPath.quadTo(0, height, 0, height - RADIUS);
            clipPath.lineTo(0, RADIUS);
            clipPath.quadTo(0, 0, RADIUS, 0);
            // Clipping must come before super.onDraw so the image itself is confined to the path.
            canvas.clipPath(clipPath);
        }
        super.onDraw(canvas);
    }
}
