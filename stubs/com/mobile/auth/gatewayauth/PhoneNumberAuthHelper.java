// Stand-in for the carrier one-key sign-in SDK (a sign-in service that is not rebuilt here). It
// shows the page registered through AuthRegisterXmlConfig in LoginAuthActivity, and its login
// button reports through onTokenFailed that no carrier token can be had on this machine.
package com.mobile.auth.gatewayauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class PhoneNumberAuthHelper {
    private static PhoneNumberAuthHelper instance;
    TokenResultListener listener;
    AuthRegisterXmlConfig xmlConfig;
    AuthUIConfig uiConfig;
    Activity page;

    public static PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.listener = listener;
        return instance;
    }

    static PhoneNumberAuthHelper current() {
        return instance;
    }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
        xmlConfig = config;
    }

    public void removeAuthRegisterXmlConfig() {
        xmlConfig = null;
    }

    /**
     * Single views are not registered in this stand-in, so there is nothing to remove.
     */
    public void removeAuthRegisterViewConfig() {
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        uiConfig = config;
    }

    /**
     * @return the SIM's carrier, "CMCC", "CUCC" or "CTCC"; none here
     */
    public String getCurrentCarrierName() {
        return "";
    }

    /**
     * Shows the one-key page.
     */
    public void getLoginToken(Context context, int timeout) {
        Intent intent = new Intent(context, LoginAuthActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public void quitLoginPage() {
        if (page != null) {
            page.finish();
            page = null;
        }
    }
}
