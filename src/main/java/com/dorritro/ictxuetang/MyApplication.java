package com.dorritro.ictxuetang;

import android.app.Application;

import com.dorritro.ictxuetang.callback.EmptyCallback;
import com.dorritro.ictxuetang.callback.ErrorCallback;
import com.dorritro.ictxuetang.callback.LoadingCallback;
import com.dorritro.ictxuetang.service.LoadSir;
import com.dorritro.ictxuetang.util.Utils;

/**
 * Sets up the app-wide helpers at start.
 */
public class MyApplication extends Application {
    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Utils.init(this);
        LoadSir.beginBuilder()
                .addCallback(new LoadingCallback())
                .addCallback(new EmptyCallback())
                .addCallback(new ErrorCallback())
                .setDefaultCallback(LoadingCallback.class)
                .commit();
    }
}
