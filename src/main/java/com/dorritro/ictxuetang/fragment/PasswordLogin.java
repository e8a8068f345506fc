/*
 * Runs password login inside LoginActivity. initListener needs the views that initViewData finds,
 * so it must run after it. Login posts the credentials, saves the returned token, fetches and
 * stores the user profile as JSON, posts a "login" event and opens HomeActivity. For a forgotten
 * password, an e-mail account opens the mail screen, while a phone account gets an SMS code;
 * typing four characters of that code opens the password-change screen.
 */
package com.dorritro.ictxuetang.fragment;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.dorritro.ictxuetang.HomeActivity;
import com.dorritro.ictxuetang.R;
import com.dorritro.ictxuetang.activity.EmailResultActivity;
import com.dorritro.ictxuetang.activity.LoginActivity;
import com.dorritro.ictxuetang.activity.OnChangePswActivity;
import com.dorritro.ictxuetang.base.BaseFragment;
import com.dorritro.ictxuetang.callback.DialogCallback;
import com.dorritro.ictxuetang.callback.JsonCallback;
import com.dorritro.ictxuetang.constant.Constant;
import com.dorritro.ictxuetang.constant.Url;
import com.dorritro.ictxuetang.model.RamtopResponse;
import com.dorritro.ictxuetang.model.UserModel;
import com.dorritro.ictxuetang.util.ActivityUtil;
import com.dorritro.ictxuetang.util.SpUtil;
import com.dorritro.ictxuetang.util.Utils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Login with an account (phone number or e-mail) and password, and the way to a forgotten
 * password.
 */
public class PasswordLogin extends BaseFragment {
    /**
     * Package-private fields filled by initViewData and null until then, which is why
     * checkSelectedState tests loginBtn.
     */
    EditText accountEdit;
    EditText passwordEdit;
    EditText codeEdit;
    Button loginBtn;

    @Override
    protected int inflateContentView() {
        return R.layout.fragment_password_login;
    }

    @Override
    protected void initViewData() {
        View root = getView();
        accountEdit = root.findViewById(R.id.et_account);
        passwordEdit = root.findViewById(R.id.et_password);
        codeEdit = root.findViewById(R.id.et_code);
        loginBtn = root.findViewById(R.id.btn_password_login);
        // Sets the button's starting state, since the watchers only react to later edits.
        checkSelectedState();
    }

    @Override
    protected void initListener() {
        // One watcher serves both fields because an edit to either can change whether the button
        // is enabled.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkSelectedState();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        accountEdit.addTextChangedListener(watcher);
        passwordEdit.addTextChangedListener(watcher);
        codeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires each time the text becomes exactly four characters long, so deleting a
                // fifth character opens the screen again.
                if (s.length() == 4) {
                    Intent intent = new Intent(mActivity, OnChangePswActivity.class);
                    // Passes whatever the account field holds now, which may have changed since
                    // the code was requested.
                    intent.putExtra(Constant.PhoneNumber, accountEdit.getText().toString());
                    intent.putExtra(Constant.PhoneCode, s.toString());
                    startActivity(intent);
                }
            }
        });
        loginBtn.setOnClickListener(v -> login());
        // The host must be a LoginActivity; this cast and the one in checkSelectedState throw
        // ClassCastException otherwise.
        getView().findViewById(R.id.login_type).setOnClickListener(v ->
                ((LoginActivity) mActivity).changeLoginStyle(LoginActivity.LoginType.phone));
        getView().findViewById(R.id.tv_forget).setOnClickListener(v -> forgetPassword());
    }

    public void checkSelectedState() {
        // Can be called at any time; it returns quietly before the views exist or after the
        // fragment is detached.
        if (getActivity() != null && loginBtn != null) {
            boolean selectedState = ((LoginActivity) getActivity()).selectedState;
            // All three conditions must hold to enable the button. For example, account "a", an
            // empty password and selectedState true leave it disabled.
            loginBtn.setEnabled(!TextUtils.isEmpty(accountEdit.getText()) && !TextUtils.isEmpty(passwordEdit.getText()) && selectedState);
        }
    }

    private void login() {
        Map<String, Object> loginMap = new HashMap<>();
        loginMap.put("username", accountEdit.getText().toString());
        loginMap.put("password", passwordEdit.getText().toString());
        loginMap.put("loginType", "PasswordLogin");
        loginMap.put("rememberLogin", true);
        OkGo.<RamtopResponse<String>>post(Url.getInstance().login).tag(this).upJson(new Gson().toJson(loginMap))
                .execute(new DialogCallback<RamtopResponse<String>>(mActivity) {
                    @Override
                    public void onSuccess(Response<RamtopResponse<String>> response) {
                        // The token is saved before the profile request is sent. The stored
                        // profile and the "login" event follow only after that second request
                        // succeeds.
                        SpUtil.getInstance().putToken(response.body().body);
                        // Inside the callback, this is the DialogCallback, so the second request
                        // is tagged with the callback and not with the fragment.
                        OkGo.<RamtopResponse<UserModel>>get(Url.getInstance().getUserInfo).tag(this)
                                .execute(new JsonCallback<RamtopResponse<UserModel>>() {
                                    @Override
                                    public void onSuccess(Response<RamtopResponse<UserModel>> response) {
                                        SpUtil.getInstance().put(Constant.UserInfo, new Gson().toJson(response.body().body));
                                        EventBus.getDefault().post("login");
                                        startActivity(new Intent(mActivity, HomeActivity.class));
                                    }
                                });
                    }
                });
    }

    /**
     * An e-mail address gets a reset mail; a phone number gets an SMS code, and the typed code
     * leads to the new password.
     */
    private void forgetPassword() {
        String account = accountEdit.getText().toString();
        // E-mail is tested first; only an account that is not an e-mail address is checked as a
        // phone number.
        if (Patterns.EMAIL_ADDRESS.matcher(account).matches()) {
            Intent intent = new Intent(mActivity, EmailResultActivity.class);
            intent.putExtra(Constant.User_Email, account);
            startActivity(intent);
        } else if (Utils.isNumberPhone(account)) {
            Map<String, String> codeMap = new HashMap<>();
            codeMap.put("recNum", account);
            codeMap.put("signName", "DemoSchool");
            codeMap.put("templateCode", Url.templateCode);
            // isSpliceUrl(true) sends these form params in the URL query of the POST rather than
            // in the body.
            OkGo.<RamtopResponse<String>>post(Url.getInstance().sendCode).tag(this).params(codeMap).isSpliceUrl(true)
                    .execute(new DialogCallback<RamtopResponse<String>>(mActivity) {
                        @Override
                        public void onSuccess(Response<RamtopResponse<String>> response) {
                            // Revealing the code field hands the flow to the four-character
                            // watcher set up in initListener.
                            codeEdit.setVisibility(View.VISIBLE);
                            codeEdit.requestFocus();
                        }
                    });
        } else {
            // For an account that is neither an e-mail nor a phone number, a toast prompts for a
            // registered account and no request is sent.
            ActivityUtil.setToastText("请输入注册的手机号或邮箱");
        }
    }
}
