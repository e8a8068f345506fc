/*
 * Turns the sensor's orientation angle into callbacks for one listener and a shared sign of the
 * side last turned to. One lazily made instance per process wraps an OrientationEventListener
 * built on the application context. Events arrive only between start and stop, and each event
 * first updates orientationDirection and then reaches the listener, if one is set.
 */
package com.dorritro.ictxuetang.util;

import android.app.Activity;
import android.content.Context;
import android.view.OrientationEventListener;

/**
 * Reports the device's rotation, so a playing video can follow it into full screen and back.
 */
public class ScreenRotateUtils {
    private static ScreenRotateUtils instance;

    /**
     * Side the device was last turned to: positive for landscape, negative for reverse landscape.
     */
    public static float orientationDirection;

    private final OrientationEventListener eventListener;
    private OrientationChangeListener listener;

    public interface OrientationChangeListener {
        void orientationChange(int orientation);
    }

    private ScreenRotateUtils(Context context) {
        eventListener = new OrientationEventListener(context.getApplicationContext()) {
            @Override
            public void onOrientationChanged(int orientation) {
                if (orientation == ORIENTATION_UNKNOWN) {
                    return;
                }
                // Angles above 180 give 1 and all others give -1: 270 gives 1, 90 gives -1, and 0
                // (upright) also gives -1.
                orientationDirection = orientation > 180 ? 1 : -1;
                if (listener != null) {
                    listener.orientationChange(orientation);
                }
            }
        };
    }

    public static ScreenRotateUtils getInstance(Context context) {
        if (instance == null) {
            instance = new ScreenRotateUtils(context);
        }
        return instance;
    }

    public void setOrientationChangeListener(OrientationChangeListener listener) {
        this.listener = listener;
    }

    public void start(Activity activity) {
        eventListener.enable();
    }

    public void stop() {
        eventListener.disable();
    }
}
