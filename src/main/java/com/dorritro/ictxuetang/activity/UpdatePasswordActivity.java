/*
 * Lets the signed-in user change their password in one of two modes, chosen from the launching
 * intent. In phone mode the three fields hold the bound phone number, an SMS code and the new
 * password. In password mode they hold the old password and the new password twice. Sending a code
 * posts to the send-code endpoint and, on success, starts a Timer that counts the send link down
 * once a second before re-enabling it. Text changes in any field, forwarded by the view binding,
 * toggle the submit and send controls, and a successful submit opens the home screen.
 */
package com.dorritro.ictxuetang.activity;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.dorritro.ictxuetang.HomeActivity;
import com.dorritro.ictxuetang.R;
import com.dorritro.ictxuetang.base.BaseTitleActivity;
import com.dorritro.ictxuetang.callback.DialogCallback;
import com.dorritro.ictxuetang.callback.JsonCallback;
import com.dorritro.ictxuetang.constant.Constant;
import com.dorritro.ictxuetang.constant.Url;
import com.dorritro.ictxuetang.model.RamtopResponse;
import com.dorritro.ictxuetang.model.UserModel;
import com.dorritro.ictxuetang.util.ActivityUtil;
import com.dorritro.ictxuetang.util.SpUtil;
import com.dorritro.ictxuetang.util.Utils;
import com.dorritro.ictxuetang.view.LoadingDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class UpdatePasswordActivity extends BaseTitleActivity {

    /**
     * Indexes 0, 1 and 2 follow the order edit_text1 to edit_text3. Every method here reads the
     * fields by these positions, so what each index means depends on the mode set in initViewData.
     */
    @BindViews({R.id.edit_text1, R.id.edit_text2, R.id.edit_text3})
    List<EditText> etList;

    @BindView(R.id.tv_send)
    TextView sendTV;

    @BindView(R.id.btn_password_upload)
    Button passwordBtn;

    /**
     * Seconds left in the resend countdown. 0, which is also the initial value, means no countdown
     * is running, and onTextChanged only touches the send link while it is 0.
     */
    int sendSeconds;
    /**
     * Created on each successful send and cancelled by releaseTimer. A cancelled Timer cannot
     * schedule again, so each send builds a new one.
     */
    Timer timer;
    TimerTask task;

    private UserModel userModel;

    /**
     * Mode chosen in initViewData; it decides which request the submit button sends.
     */
    private LoginActivity.LoginType type;

    @Override
    protected void initViewData() {

        initToolBar("修改密码", true);

        // Parses the stored user info JSON; its mobile phone is the number the send link compares
        // the typed number against.
        userModel = new Gson().fromJson(SpUtil.getInstance().getString(Constant.UserInfo), UserModel.class);

        Bundle b = getIntent().getExtras();
        // Only a phone-mode extra switches the fields to number, code and new-password input and
        // shows the send link. Any other bundle, or none, leaves the layout as it is and selects
        // password mode.
        if (b != null && b.get(Constant.Login_Type).equals(LoginActivity.LoginType.phone)) {
            etList.get(0).setInputType(InputType.TYPE_CLASS_PHONE);
            etList.get(0).setHint("请输入绑定的手机号");

            etList.get(1).setInputType(InputType.TYPE_CLASS_NUMBER);
            etList.get(1).setHint("请输入验证码");

            etList.get(2).setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            etList.get(2).setHint("请输入新密码");

            sendTV.setVisibility(View.VISIBLE);
            type = LoginActivity.LoginType.phone;
        } else {
            type = LoginActivity.LoginType.password;
        }
    }

    private void sendCode() {
        // The task is built before the request so onSuccess can schedule it. It runs on the Timer
        // thread and hops to the UI thread for the view changes.
        task = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(() -> {
                    if (sendSeconds == 0) {
                        sendTV.setText("重新发送");
                        sendTV.setEnabled(true);
                        releaseTimer();
                    } else {
                        // Post-decrement shows the current value, then lowers it. With sendSeconds
                        // at 59 the first tick reads 59s and stores 58, so the text runs from 59s
                        // down to 1s, and the tick after that restores the link.
                        sendTV.setText(sendSeconds-- + "s后重发");
                        sendTV.setEnabled(false);
                    }
                });
            }
        };

        // Cancelling the dialog cancels every request tagged with this activity, which is why the
        // request below is tagged with this.
        LoadingDialog loadingDialog = new LoadingDialog(this, "发送中...") {
            @Override
            public void cancel() {
                super.cancel();
                // 用户取消弹窗时取消请求
                OkGo.getInstance().cancelTag(UpdatePasswordActivity.this);
            }
        };
        loadingDialog.show();

        Map<String, String> params = new HashMap<>();
        params.put("recNum", etList.get(0).getText().toString());
        // Sent as already percent-encoded text; isSpliceUrl puts these params into the URL rather
        // than the body.
        params.put("signName", "ICT%E5%AD%A6%E5%A0%82");
        params.put("templateCode", Url.templateCode);

        OkGo.<RamtopResponse<String>>post(Url.getInstance().sendCode)
                .tag(this)
                .params(params)
                .isSpliceUrl(true)
                .execute(new JsonCallback<RamtopResponse<String>>() {
                    @Override
                    public void onSuccess(Response<RamtopResponse<String>> response) {
                        // The countdown starts only after the server accepts the send. The first
                        // tick fires after 100 ms, then every 1000 ms.
                        sendSeconds = 59;
                        timer = new Timer();
                        timer.schedule(task, 100, 1000);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs after success or error alike, so the dialog closes either way.
                        loadingDialog.dismiss();
                    }
                });
    }

    @OnClick({R.id.tv_send, R.id.btn_password_upload})
    protected void onClick(View view) {
        if (view.getId() == R.id.tv_send) {
            // A code is only requested for the number already bound to the account; any other
            // input just shows a toast.
            if (TextUtils.equals(userModel.getMobilePhone(), etList.get(0).getText().toString())) {
                sendCode();
            } else {
                ActivityUtil.setToastText("请输入当前绑定的手机号");
            }
        } else {
            // Phone mode sends the number, new password and code as a JSON body, read from index
            // 0, 2 and 1.
            if (type.equals(LoginActivity.LoginType.phone)) {
                Map<String, String> m = new HashMap<>();
                m.put("phoneNumber", etList.get(0).getText().toString());
                m.put("password", etList.get(2).getText().toString());
                m.put("yzmCode", etList.get(1).getText().toString());

                OkGo.<RamtopResponse>post(Url.getInstance().changePassword)
                        .upJson(new Gson().toJson(m))
                        .tag(this)
                        .execute(new DialogCallback<RamtopResponse>(this) {
                            @Override
                            public void onSuccess(Response<RamtopResponse> response) {
                                // Only a body flagged as successful shows the toast and moves to
                                // the home screen; otherwise nothing happens here.
                                if (response.body().isSuccess) {
                                    ActivityUtil.setToastText("修改成功");
                                    ActivityUtil.startNextActivity(UpdatePasswordActivity.this, HomeActivity.class);
                                }
                            }
                        });
            } else {
                // In password mode index 1 and index 2 are the new password and its confirmation,
                // and they must match before anything is sent. Index 0 goes out as the old
                // password.
                if (!etList.get(1).getText().toString().equals(etList.get(2).getText().toString())) {
                    ActivityUtil.setToastText("请输入两次一致的新密码");
                    return;
                }

                Map<String, String> m = new HashMap<>();
                m.put("newPassword", etList.get(1).getText().toString());
                m.put("oldPassword", etList.get(0).getText().toString());

                OkGo.<RamtopResponse>post(Url.getInstance().resetPassword)
                        .upJson(new Gson().toJson(m))
                        .tag(this)
                        .execute(new DialogCallback<RamtopResponse>(this) {
                            @Override
                            public void onSuccess(Response<RamtopResponse> response) {
                                if (response.body().isSuccess) {
                                    ActivityUtil.setToastText("修改成功");
                                    ActivityUtil.startNextActivity(UpdatePasswordActivity.this, HomeActivity.class);
                                }
                            }
                        });
            }
        }
    }


    /**
     * Called by the binding when any of the three fields changes. Its arguments are ignored and
     * the state is recomputed from all fields each time, so submit needs all three to be
     * non-empty.
     */
    protected void onTextChanged(CharSequence s, int start, int before, int count) {
        passwordBtn.setEnabled(!TextUtils.isEmpty(etList.get(0).getText().toString())
                && !TextUtils.isEmpty(etList.get(1).getText().toString())
                && !TextUtils.isEmpty(etList.get(2).getText().toString()));
        // While a countdown runs the send link stays disabled. Otherwise it is enabled only when
        // the first field passes the phone-number check.
        if (sendSeconds == 0)
            sendTV.setEnabled(Utils.isNumberPhone(etList.get(0).getText().toString()));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the Timer so no further ticks post UI updates to a destroyed activity.
        releaseTimer();
    }

    /**
     * Called from the last countdown tick and from onDestroy; the null check makes a second call
     * do nothing.
     */
    private void releaseTimer() {
        if (null != timer) {
            timer.cancel();
            timer = null;
            task = null;
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int loadContentView() {
        return R.layout.activity_update_password;
    }
}
