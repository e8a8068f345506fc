package com.dorritro.ictxuetang.util;

import android.text.TextUtils;

import org.json.JSONObject;

/**
 * Scripts that hand the login state to the H5 pages.
 */
public class JSUtils {

    /**
     * Stores the login token in the page's localStorage.
     */
    public static String generateToken() {
        return "window.localStorage.setItem('token'," + JSONObject.quote(SpUtil.getInstance().getToken()) + ");";
    }

    /**
     * Stores whether the user is logged in in the page's localStorage.
     */
    public static String injectLoginState() {
        return "window.localStorage.setItem('isLogin','" + !TextUtils.isEmpty(SpUtil.getInstance().getToken()) + "');";
    }
}
