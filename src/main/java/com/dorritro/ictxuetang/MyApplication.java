/*
 * Runs once when the process starts and sets up shared helpers. It stores the instance for
 * getInstance, gives Utils the context, builds the OkGo client with the statistics interceptor,
 * and registers the loading, empty and error page callbacks with LoadSir, with loading as the
 * default.
 */
package com.dorritro.ictxuetang;

import android.app.Application;

import com.dorritro.ictxuetang.callback.EmptyCallback;
import com.dorritro.ictxuetang.callback.ErrorCallback;
import com.dorritro.ictxuetang.callback.LoadingCallback;
import com.dorritro.ictxuetang.custom.StatisticsInterceptor;
import com.dorritro.ictxuetang.service.LoadSir;
import com.dorritro.ictxuetang.util.Utils;
import com.lzy.okgo.OkGo;

import okhttp3.OkHttpClient;

/**
 * Sets up the app-wide helpers at start.
 */
public class MyApplication extends Application {
    /**
     * Set in onCreate, so getInstance returns null until the application has been created.
     */
    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Utils.init(this);
        // Every request of the shared client is reported to the statistics endpoint.
        OkGo.getInstance().init(this).setOkHttpClient(new OkHttpClient.Builder()
                .addInterceptor(new StatisticsInterceptor())
                .build());
        // Each page state used with LoadSir must be registered here; the registration takes effect
        // when commit runs.
        LoadSir.beginBuilder()
                .addCallback(new LoadingCallback())
                .addCallback(new EmptyCallback())
                .addCallback(new ErrorCallback())
                .setDefaultCallback(LoadingCallback.class)
                .commit();
    }
}
