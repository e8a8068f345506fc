/*
 * Wraps a content view in a FrameLayout so that one placeholder at a time can be stacked over it.
 * showCallback adds a fresh placeholder view and hides the content; showSuccess removes the
 * placeholder and shows the content again.
 */
package com.dorritro.ictxuetang.service;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Switches a registered content view between itself and the placeholder pages.
 */
public class LoadService {
    private final LoadSir loadSir;
    private final View target;
    private final FrameLayout frame;
    private final Callback.OnReloadListener listener;
    private View shown;

    LoadService(LoadSir loadSir, View target, Callback.OnReloadListener listener) {
        this.loadSir = loadSir;
        this.target = target;
        this.listener = listener;
        frame = new FrameLayout(target.getContext());
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(target);
            parent.removeView(target);
            // The frame takes the target's slot and layout params, so the surrounding layout is
            // unchanged. With no parent, the frame is left unattached.
            parent.addView(frame, index, target.getLayoutParams());
        }
        frame.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (loadSir.defaultCallback != null) {
            showCallback(loadSir.defaultCallback);
        }
    }

    public void showCallback(Class<? extends Callback> callbackClass) {
        for (Callback callback : loadSir.callbacks) {
            // Matches the exact class only. A subclass is not found, and an unregistered class
            // leaves the current view as it is.
            if (callback.getClass() == callbackClass) {
                removeShown();
                shown = callback.createView(target.getContext(), listener);
                frame.addView(shown, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                // INVISIBLE keeps the content's size in the layout while the placeholder covers
                // it.
                target.setVisibility(View.INVISIBLE);
                return;
            }
        }
    }

    public void showSuccess() {
        removeShown();
        target.setVisibility(View.VISIBLE);
    }

    private void removeShown() {
        if (shown != null) {
            frame.removeView(shown);
            shown = null;
        }
    }
}
