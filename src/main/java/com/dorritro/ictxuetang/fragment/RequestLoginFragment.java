/*
 * Login prompt whose single button, btn_login, starts phone-number authentication through the
 * PhoneNumberAuth instance obtained for the host activity. Its listener and data hooks do nothing.
 */
package com.dorritro.ictxuetang.fragment;

import android.view.View;

import butterknife.OnClick;

import com.dorritro.ictxuetang.R;
import com.dorritro.ictxuetang.base.BaseFragment;
import com.dorritro.ictxuetang.util.PhoneNumberAuth;

public class RequestLoginFragment extends BaseFragment {

    @Override
    protected int inflateContentView() {
        return R.layout.fragment_request_login;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initViewData() {

    }

    @OnClick({R.id.btn_login})
    protected void onClick(View v) {
        PhoneNumberAuth.getInstance(mActivity).startAuth();
    }
}
