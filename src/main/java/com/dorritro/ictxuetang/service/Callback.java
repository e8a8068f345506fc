package com.dorritro.ictxuetang.service;

import android.content.Context;
import android.view.View;

/**
 * A placeholder page (loading, empty, error) that LoadService shows over a content view.
 */
public abstract class Callback {

    public interface OnReloadListener {
        void onReload(View v);
    }

    /**
     * @return the layout of this placeholder
     */
    protected abstract int onCreateView();

    /**
     * Called when the placeholder is tapped.
     *
     * @return true to keep the tap here; false to reload
     */
    protected boolean onReloadEvent(Context context, View view) {
        return false;
    }

    View createView(Context context, OnReloadListener listener) {
        View view = View.inflate(context, onCreateView(), null);
        view.setOnClickListener(v -> {
            if (!onReloadEvent(context, v) && listener != null) {
                listener.onReload(v);
            }
        });
        return view;
    }
}
