/*
 * Lets the user bind a new phone number. It shows the currently bound number from the stored user
 * info, requests an SMS code for the number typed in, and submits that number with the code. After
 * a successful send, the send link counts down once a second, driven by a Timer whose ticks update
 * the UI thread. While the countdown runs, text changes leave the link disabled. Text changes in
 * either edit text, forwarded by the view binding, decide whether the send link and upload button
 * are enabled, and a successful change opens the home screen.
 */
package com.dorritro.ictxuetang.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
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
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class UpdatePhoneActivity extends BaseTitleActivity {

    @BindView(R.id.tv_phone)
    TextView originalPhone;

    @BindView(R.id.tv_send)
    TextView resendTextView;

    @BindView(R.id.et_phone)
    EditText phoneEdit;

    @BindView(R.id.et_code)
    EditText codeEdit;

    @BindView(R.id.btn_upload)
    Button uploadBtn;

    /**
     * Created on each successful send and cancelled by releaseTimer; a cancelled Timer cannot be
     * reused.
     */
    Timer timer;
    TimerTask task;

    /**
     * Seconds left before a new code may be sent. 0, the initial value, means no countdown is
     * running.
     */
    int sendSeconds;

    /**
     * Read once at start. Its phone is shown on screen and used to keep the send link disabled for
     * the same number.
     */
    UserModel userModel;

    @Override
    protected void initViewData() {
        initToolBar("更换绑定手机号", true);

        initUserInfo();

    }

    private void initUserInfo() {
        userModel = new Gson().fromJson(SpUtil.getInstance().getString(Constant.UserInfo), UserModel.class);
        // If no user info is stored, the current-number label is left untouched.
        if (null != userModel) {
            originalPhone.setText(userModel.getMobilePhone());
        }
    }

    private void sendCode() {
        // Built before the request so onSuccess can schedule it. The Timer thread posts each tick
        // to the UI thread.
        task = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(() -> {
                    if (sendSeconds == 0) {
                        resendTextView.setText("重新发送");
                        resendTextView.setEnabled(true);
                        releaseTimer();
                    } else {
                        // Shows the value, then decrements it. Starting from 59 the label reads
                        // 59s, 58s, down to 1s, and the following tick restores the link and
                        // releases the timer.
                        resendTextView.setText(sendSeconds-- + "s重新获取");
                        resendTextView.setEnabled(false);
                    }
                });
            }
        };

        // Cancelling the dialog cancels all requests tagged with this activity, including the one
        // below.
        LoadingDialog loadingDialog = new LoadingDialog(this, "发送中...") {
            @Override
            public void cancel() {
                super.cancel();
                // 用户取消弹窗时取消请求
                OkGo.getInstance().cancelTag(UpdatePhoneActivity.this);
            }
        };
        loadingDialog.show();

        Map<String, String> params = new HashMap<>();
        params.put("recNum", phoneEdit.getText().toString());
        // Passed as already percent-encoded text; isSpliceUrl places these params in the URL.
        params.put("signName", "ICT%E5%AD%A6%E5%A0%82");
        params.put("templateCode", Url.templateCode);

        OkGo.<RamtopResponse<String>>post(Url.getInstance().sendCode)
                .tag(this)
                .params(params)
                .isSpliceUrl(true)
                .execute(new JsonCallback<RamtopResponse<String>>() {
                    @Override
                    public void onSuccess(Response<RamtopResponse<String>> response) {
                        // The countdown starts only once the server accepts the send, with the
                        // first tick after 100 ms and then one every second.
                        sendSeconds = 59;
                        timer = new Timer();
                        timer.schedule(task, 100, 1000);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs after success or error alike, so the dialog always closes.
                        loadingDialog.dismiss();
                    }
                });
    }

    private void changePhoneNumber() {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phoneEdit.getText().toString());
        params.put("verificationCode", codeEdit.getText().toString());

        // Sent as a GET with the new number and the code as query params.
        OkGo.<RamtopResponse>get(Url.getInstance().changePhoneNum)
                .tag(this)
                .params(params)
                .execute(new DialogCallback<RamtopResponse>(this) {
                    @Override
                    public void onSuccess(Response<RamtopResponse> response) {
                        // Only a body flagged as successful shows the toast and opens the home
                        // screen.
                        if (response.body().isSuccess) {
                            ActivityUtil.setToastText("修改成功");
                            ActivityUtil.startNextActivity(UpdatePhoneActivity.this, HomeActivity.class);
                        }
                    }
                });
    }

    /**
     * Called when either edit text changes. The arguments are unused and the state is rebuilt from
     * both fields.
     */
    protected void onTextChanged(CharSequence s, int start, int before, int count) {
        if (sendSeconds == 0) {
            // The send link is enabled only for a valid number that differs from the bound one,
            // and only when no countdown is running.
            resendTextView.setEnabled(Utils.isNumberPhone(phoneEdit.getText().toString()) &&
                    !TextUtils.equals(phoneEdit.getText().toString(), userModel.getMobilePhone()));
        }

        // Upload needs a valid number and a non-empty code; it does not depend on the countdown.
        uploadBtn.setEnabled(Utils.isNumberPhone(phoneEdit.getText().toString()) && !TextUtils.isEmpty(codeEdit.getText().toString()));

    }

    @OnClick({R.id.tv_send, R.id.btn_upload})
    protected void onClick(View view) {
        // No extra checks are made here; the send link is only clickable when onTextChanged has
        // enabled it.
        switch (view.getId()) {
            case R.id.tv_send:
                sendCode();
                break;

            case R.id.btn_upload:
                changePhoneNumber();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the Timer so ticks no longer post to a destroyed activity.
        releaseTimer();
    }

    /**
     * Shared by the final countdown tick and onDestroy; the null check makes repeated calls
     * harmless.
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
        return R.layout.activity_update_phone;
    }
}
