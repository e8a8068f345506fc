package com.dorritro.ictxuetang.config;

import android.app.Activity;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

/**
 * Base of the one-key login page settings: subclasses register their page on mAuthHelper.
 */
public abstract class BaseUIConfig {
    protected final PhoneNumberAuthHelper mAuthHelper;

    public BaseUIConfig(Activity activity, PhoneNumberAuthHelper authHelper) {
        mAuthHelper = authHelper;
    }

    public abstract void configAuthPage();
}
