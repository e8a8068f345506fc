/*
 * Supplies R.layout.load_loading as the loading state's view, and answers every reload event with
 * true, whatever context or view is passed.
 */
package com.dorritro.ictxuetang.callback;

import android.content.Context;
import android.view.View;

import com.dorritro.ictxuetang.R;
import com.dorritro.ictxuetang.service.Callback;

/**
 * 加载
 */
public class LoadingCallback extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.load_loading;
    }

    @Override
    protected boolean onReloadEvent(Context context, View view) {
        return true;
    }
}
