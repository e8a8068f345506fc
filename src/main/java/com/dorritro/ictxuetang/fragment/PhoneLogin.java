/*
 * Phone-number login screen hosted by LoginActivity. Each edit to the number field rechecks
 * whether the login button may be enabled. A tap on that button opens CodeActivity with the typed
 * number, and a tap on login_type asks the host to switch to password login. The host is cast to
 * LoginActivity, so the fragment only works inside that activity.
 */
package com.dorritro.ictxuetang.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorritro.ictxuetang.R;
import com.dorritro.ictxuetang.activity.CodeActivity;
import com.dorritro.ictxuetang.activity.LoginActivity;
import com.dorritro.ictxuetang.base.BaseFragment;
import com.dorritro.ictxuetang.util.Utils;

public class PhoneLogin extends BaseFragment {

    @BindView(R.id.et_phone)
    EditText phoneEdit;

    @BindView(R.id.btn_phone_login)
    Button loginBtn;

    @OnClick({R.id.btn_phone_login, R.id.login_type})
    protected void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_phone_login: //跳到验证码验证页面
                Intent intent = new Intent(mActivity, CodeActivity.class);
                // Passes the text exactly as typed, without trimming. The only check is the one in
                // checkSelectedState that enables the button.
                intent.putExtra("phoneNum", phoneEdit.getText().toString());
                mActivity.startActivity(intent);
                break;
            case R.id.login_type: //切换到账号登录页面
                ((LoginActivity) getActivity()).changeLoginStyle(LoginActivity.LoginType.password);
                break;
        }
    }

    @Override
    protected int inflateContentView() {
        return R.layout.fragment_phone_login;
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initViewData() {
    }

    /**
     * Reached through the TextWatcher that PhoneLogin_ViewBinding adds to et_phone, on every
     * change to its text.
     */
    protected void onTextChanged(CharSequence s, int start, int before, int count) {
        checkSelectedState();
    }

    /**
     * 检测手机号格式是否正确以及是否已勾选同意条件，符合则可单击登录按钮
     */
    public void checkSelectedState() {
        // getActivity() returns null when the fragment has no host, and then the button is left as
        // it is.
        if (getActivity() != null) {
            boolean selectedState = ((LoginActivity) getActivity()).selectedState;
            loginBtn.setEnabled(Utils.isNumberPhone(phoneEdit.getText().toString()) && selectedState);
        }
    }
}
