package com.dorritro.ictxuetang.service;

import android.content.Context;
import android.view.View;

/**
 * Implementations perform one action given a Context and View.
 */
public interface Transport {
    /**
     * Executes this transport.
     * @param ctx Context
     * @param view View
     */
    void order(Context ctx, View view);
}
