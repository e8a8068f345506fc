/*
 * Runs the carrier's one-key login and falls back to the app's phone-number login screen when no
 * token arrives. getInstance builds a new object on each call. startAuth must run first, because
 * it creates the helper that onTokenFailed later closes, and it styles the page through
 * CustomXmlConfig before asking for a token.
 */
package com.dorritro.ictxuetang.util;

import android.app.Activity;
import android.content.Intent;

import com.dorritro.ictxuetang.activity.LoginActivity;
import com.dorritro.ictxuetang.config.CustomXmlConfig;
import com.dorritro.ictxuetang.constant.Constant;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;

/**
 * Starts login: the carrier's one-key page, and the phone form when no carrier token comes.
 */
public class PhoneNumberAuth implements TokenResultListener {
    private final Activity activity;
    private PhoneNumberAuthHelper authHelper;

    private PhoneNumberAuth(Activity activity) {
        this.activity = activity;
    }

    public static PhoneNumberAuth getInstance(Activity activity) {
        return new PhoneNumberAuth(activity);
    }

    public void startAuth() {
        authHelper = PhoneNumberAuthHelper.getInstance(activity, this);
        new CustomXmlConfig(activity, authHelper).configAuthPage();
        // 5000 is the time limit passed with the token request.
        authHelper.getLoginToken(activity, 5000);
    }

    @Override
    public void onTokenFailed(String result) {
        // Needs startAuth to have run, or authHelper is still null here.
        authHelper.quitLoginPage();
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra(Constant.Login_Type, LoginActivity.LoginType.phone);
        activity.startActivity(intent);
    }
}
