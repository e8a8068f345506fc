/*
 * Pull-to-refresh layout that stops pulling down while a child has asked its parents not to
 * intercept touches. Each request is recorded in disallowInterceptTouchEvent. While the flag is
 * set, events go through dispatchTouchEventSupper instead of the refresh layout's own dispatch.
 * The flag is cleared at the end of each gesture.
 */
package com.dorritro.ictxuetang.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * 刷新控件，子控件请求禁止拦截时不处理下拉，重写 dispatchTouchEvent 方法
 */

public class PtrClassicRefreshLayout extends PtrClassicFrameLayout
{
    private boolean disallowInterceptTouchEvent = false;
    
    public PtrClassicRefreshLayout(Context context)
    {
        super(context);
    }
    
    public PtrClassicRefreshLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
    
    public PtrClassicRefreshLayout(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }
    
    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowInterceptTouchEvent)
    {
        // The flag is stored before the request is passed up, so dispatchTouchEvent honours it for
        // the rest of the current gesture.
        this.disallowInterceptTouchEvent = disallowInterceptTouchEvent;
        super.requestDisallowInterceptTouchEvent(disallowInterceptTouchEvent);
    }
    
    @Override
    public boolean dispatchTouchEvent(MotionEvent event)
    {
        // Clear the flag when the finger lifts or the gesture is cancelled, so the next gesture is
        // again handled by the refresh layout.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
            requestDisallowInterceptTouchEvent(false);
        // The event's own up or cancel has already cleared the flag, so that last event takes the
        // normal refresh dispatch.
        if (disallowInterceptTouchEvent)
            return dispatchTouchEventSupper(event);
        else
            return super.dispatchTouchEvent(event);
    }
}
