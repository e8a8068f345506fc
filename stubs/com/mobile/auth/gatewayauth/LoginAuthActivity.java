// Stand-in for the carrier one-key sign-in SDK (see PhoneNumberAuthHelper): the one-key page.
package com.mobile.auth.gatewayauth;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

public class LoginAuthActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PhoneNumberAuthHelper helper = PhoneNumberAuthHelper.current();
        helper.page = this;
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        if (helper.xmlConfig != null) {
            View custom = getLayoutInflater().inflate(helper.xmlConfig.getLayoutId(), root, false);
            root.addView(custom);
            helper.xmlConfig.getDelegate().setRootView(custom);
            helper.xmlConfig.getDelegate().onViewCreated(custom);
        }
        Button login = new Button(this);
        login.setText(helper.uiConfig != null ? helper.uiConfig.getLogBtnText() : "一键登录");
        login.setOnClickListener(v -> helper.listener.onTokenFailed(
                "{\"code\":\"600008\",\"msg\":\"no carrier network on this machine\"}"));
        root.addView(login);
        setContentView(root);
    }

    @Override
    protected void onDestroy() {
        if (PhoneNumberAuthHelper.current().page == this) {
            PhoneNumberAuthHelper.current().page = null;
        }
        super.onDestroy();
    }
}
