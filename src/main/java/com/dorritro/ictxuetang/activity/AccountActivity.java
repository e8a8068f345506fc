/*
 * Account settings screen. Each time the screen resumes, it reads the stored user JSON so that
 * changes made in the edit screens show on return. The name, phone and password rows open their
 * edit screens. The SMS-password row opens the password screen with the phone login type. Log-out
 * clears the token and the stored user, then goes back to the home screen.
 */
package com.dorritro.ictxuetang.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dorritro.ictxuetang.HomeActivity;
import com.dorritro.ictxuetang.R;
import com.dorritro.ictxuetang.base.BaseTitleActivity;
import com.dorritro.ictxuetang.constant.Constant;
import com.dorritro.ictxuetang.model.UserModel;
import com.dorritro.ictxuetang.util.ActivityUtil;
import com.dorritro.ictxuetang.util.SpUtil;

/**
 * The account: nickname, bound phone, password changes and log-out.
 */
public class AccountActivity extends BaseTitleActivity {

    @Override
    protected int loadContentView() {
        return R.layout.activity_account;
    }

    @Override
    protected void initViewData() {
        initToolBar("账号设置", true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Gson returns null for an empty string, which is the value log-out leaves under UserInfo;
        // the null check then leaves the fields unchanged.
        UserModel userModel = new Gson().fromJson(SpUtil.getInstance().getString(Constant.UserInfo), UserModel.class);
        if (userModel != null) {
            ((TextView) findViewById(R.id.tv_name)).setText(userModel.getNickName());
            ((TextView) findViewById(R.id.tv_phone)).setText(userModel.getMobilePhone());
        }
    }

    @Override
    protected void initListener() {
        findViewById(R.id.view_name).setOnClickListener(v -> ActivityUtil.startNextActivity(this, UpdateNameActivity.class));
        findViewById(R.id.view_phone).setOnClickListener(v -> ActivityUtil.startNextActivity(this, UpdatePhoneActivity.class));
        findViewById(R.id.view_password).setOnClickListener(v -> ActivityUtil.startNextActivity(this, UpdatePasswordActivity.class));
        findViewById(R.id.view_password_sms).setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // Same screen as the password row, but the phone login type tells it to work by SMS
            // code.
            bundle.putSerializable(Constant.Login_Type, LoginActivity.LoginType.phone);
            ActivityUtil.startNextActivity(this, bundle, UpdatePasswordActivity.class);
        });
        findViewById(R.id.btn_logout).setOnClickListener(v -> {
            // Token and user info are both set to empty strings, so any screen reading them
            // afterwards finds no user.
            SpUtil.getInstance().putToken("");
            SpUtil.getInstance().put(Constant.UserInfo, "");
            ActivityUtil.startNextActivity(this, HomeActivity.class);
            // Finished so that Back from the home screen does not return to the settings of the
            // logged-out account.
            finish();
        });
    }
}
