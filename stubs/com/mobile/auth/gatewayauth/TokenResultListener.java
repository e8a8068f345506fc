// Stand-in for the carrier one-key sign-in SDK (see PhoneNumberAuthHelper).
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenFailed(String result);
}
