package com.dorritro.ictxuetang.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Shared preferences of the app, and the login token kept there.
 */
public class SpUtil {
    private static final String NAME = "ictxuetang";
    private static final String TOKEN = "token";
    private static final SpUtil instance = new SpUtil();

    public static SpUtil getInstance() {
        return instance;
    }

    private SharedPreferences preferences() {
        return Utils.getApp().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * Stores a Boolean as such, anything else as its text.
     */
    public void put(String key, Object value) {
        SharedPreferences.Editor editor = preferences().edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }

    /**
     * @return the stored text, or "" when there is none
     */
    public String getString(String key) {
        return preferences().getString(key, "");
    }

    public boolean contains(String key) {
        return preferences().contains(key);
    }

    public void putToken(String token) {
        put(TOKEN, token);
    }

    /**
     * @return the login token, or "" when logged out
     */
    public String getToken() {
        return getString(TOKEN);
    }
}
