/*
 * Declares a BaseActivity that also listens for clicks; its layout id is 0, and its setup and
 * click methods do nothing.
 */
package com.dorritro.ictxuetang.activity;

import android.view.View;

import com.dorritro.ictxuetang.base.BaseActivity;

/**
 * 手机号验证页面
 *
 */

public class PhoneAuthActivity extends BaseActivity implements View.OnClickListener {


    @Override
    protected int loadContentView() {
        return 0;
    }

    @Override
    protected void initViewData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onClick(View v) {

    }
}
