/*
 * Runs the phone verification-code login screen. On start it asks the server to text a code to the
 * number from the intent, then counts down before the resend link is enabled again. When the code
 * view reports every cell filled, it posts the code as a dynamic login and stores the returned
 * token. It then fetches the user profile, saves it as JSON in preferences and opens the home
 * screen. Every request is tagged with this activity, so cancelling a loading dialog cancels
 * whatever is pending, and the Timer and task fields are created per send and released when the
 * countdown ends or the activity is destroyed.
 */
package com.dorritro.ictxuetang.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jyn.vcview.VerificationCodeView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.dorritro.ictxuetang.HomeActivity;
import com.dorritro.ictxuetang.R;
import com.dorritro.ictxuetang.base.BaseActivity;
import com.dorritro.ictxuetang.callback.JsonCallback;
import com.dorritro.ictxuetang.constant.Constant;
import com.dorritro.ictxuetang.constant.Url;
import com.dorritro.ictxuetang.model.RamtopResponse;
import com.dorritro.ictxuetang.model.UserModel;
import com.dorritro.ictxuetang.util.KeyBoardUtil;
import com.dorritro.ictxuetang.util.SpUtil;
import com.dorritro.ictxuetang.view.LoadingDialog;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public class CodeActivity extends BaseActivity {

    @BindView(R.id.tv_phone)
    TextView phoneTextView;

    @BindView(R.id.tv_resend)
    TextView resendTextView;

    @BindView(R.id.view_code)
    VerificationCodeView codeView;

    String phoneNum;

    /**
     * Created only after the server accepts a send request, and null whenever no countdown is
     * running; releaseTimer relies on that null check.
     */
    Timer timer;
    TimerTask task;
    /**
     * Seconds left before resend is allowed, read and decremented on the UI thread by the timer
     * task.
     */
    int sendSeconds;

    @Override
    protected int loadContentView() {
        return R.layout.activity_code;
    }

    @Override
    protected void initViewData() {
        // The number arrives in the launching intent under "phoneNum" and serves both as the
        // display text and as the login username.
        phoneNum = getIntent().getStringExtra("phoneNum");
        phoneTextView.setText("已发送至手机 " + phoneNum);

        sendCode();  // 首次获取验证码
        codeView.setOnCodeFinishListener(new VerificationCodeView.OnCodeFinishListener() {
            @Override
            public void onTextChange(View view, String content) {
                // Any edit clears the error background that a failed login paints, restoring the
                // normal style on the first four cells.
                for (int i = 0; i < 4; i++) {
                    codeView.getChildAt(i).setBackground(getResources().getDrawable(R.drawable.et_code));
                }
            }

            @Override
            public void onComplete(View view, String content) {
                // This dialog stays up across both the login and the profile request; on success
                // it is dismissed only when the profile call finishes.
                LoadingDialog loadingDialog = new LoadingDialog(CodeActivity.this, "登录中...") {
                    @Override
                    public void cancel() {
                        super.cancel();
                        // 用户取消弹窗时取消请求
                        OkGo.getInstance().cancelTag(CodeActivity.this);
                    }
                };
                loadingDialog.show();

                Map<String, Object> dynamicMap = new HashMap<>();
                dynamicMap.put("username", phoneNum);
                dynamicMap.put("yzCode", content);
                dynamicMap.put("loginType", "DynamicLogin");
                dynamicMap.put("rememberLogin", true);
                // The map is sent as a JSON body, with rememberLogin as a boolean rather than a
                // string.
                OkGo.<RamtopResponse<String>>post(Url.getInstance().login).tag(CodeActivity.this).upJson(new Gson().toJson(dynamicMap)).
                        execute(new JsonCallback<RamtopResponse<String>>() {
                            @Override
                            public void onSuccess(Response<RamtopResponse<String>> response) {
                                // The login response's body field carries the token, which is
                                // stored before the profile request is issued.
                                String jwt = response.body().body;
                                SpUtil.getInstance().putToken(jwt);

                                OkGo.<RamtopResponse<UserModel>>get(Url.getInstance().getUserInfo).tag(CodeActivity.this)
                                        .execute(new JsonCallback<RamtopResponse<UserModel>>() {
                                            @Override
                                            public void onSuccess(Response<RamtopResponse<UserModel>> response) {
                                                // Saved under Constant.UserInfo; other screens read
                                                // the profile back from that same key.
                                                SpUtil.getInstance().put(Constant.UserInfo, new Gson().toJson(response.body().body));

                                                Intent intent=new Intent(CodeActivity.this,HomeActivity.class);
                                                // Subscribers receive the plain string "login"
                                                // before the home screen starts.
                                                EventBus.getDefault().post("login");
                                                startActivity(intent);
                                            }

                                            @Override
                                            public void onFinish() {
                                                super.onFinish();
                                                loadingDialog.dismiss();
                                            }
                                        });

                            }

                            @Override
                            public void onError(Response<RamtopResponse<String>> response) {
                                // A failed login removes focus and marks the first four cells with
                                // the error background until the user types again.
                                super.onError(response);
                                loadingDialog.dismiss();
                                codeView.clearFocus();
                                for (int i = 0; i < 4; i++) {
                                    codeView.getChildAt(i).setBackground(getResources().getDrawable(R.drawable.et_code_error));
                                }
                            }
                        });

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initListener() {
    }

    private void sendCode() {  // 获取验证码
        // A fresh task is built on every send because a TimerTask cannot be scheduled again once
        // it has been cancelled.
        task = new TimerTask() {
            @Override
            public void run() {
                // Timer callbacks run on a background thread, so the view updates are posted to
                // the UI thread.
                runOnUiThread(() -> {
                    if (sendSeconds == 0) {
                        resendTextView.setText("重新发送");
                        resendTextView.setEnabled(true);
                        releaseTimer();
                    } else {
                        // The postfix decrement shows the value before lowering it. Starting at 59
                        // the link reads 59, 58 … 1 once a second, and on the sixtieth tick
                        // sendSeconds is 0, so the link is re-enabled and the timer released.
                        resendTextView.setText("重新发送(" + sendSeconds-- + ")");
                        resendTextView.setEnabled(false);
                    }
                });
            }
        };

        LoadingDialog loadingDialog = new LoadingDialog(CodeActivity.this, "发送中...") {
            @Override
            public void cancel() {
                super.cancel();
                // 用户取消弹窗时取消请求
                OkGo.getInstance().cancelTag(CodeActivity.this);
            }
        };
        loadingDialog.show();

        Map<String, String> codeMap = new HashMap<>();
        codeMap.put("recNum", phoneNum);
        codeMap.put("signName", "DemoSchool");
        codeMap.put("templateCode", Url.templateCode);
        // isSpliceUrl(true) puts these parameters in the query string even though the request is a
        // POST.
        OkGo.<RamtopResponse<String>>post(Url.getInstance().sendCode).tag(this).params(codeMap).isSpliceUrl(true).
                execute(new JsonCallback<RamtopResponse<String>>() {
                    @Override
                    public void onSuccess(Response<RamtopResponse<String>> response) {
                        // The countdown starts only after a successful send; the first tick runs
                        // 100 ms after scheduling, then every 1000 ms.
                        sendSeconds = 59;
                        timer = new Timer();
                        timer.schedule(task, 100, 1000);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        loadingDialog.dismiss();
                        // Runs after success or failure alike, opening the keyboard on the first
                        // code cell 200 ms after the dialog is dismissed.
                        new Handler().postDelayed(() -> {
                            KeyBoardUtil.showKeyboard(codeView.getChildAt(0));
                        }, 200);
                    }
                });

    }

    @OnClick({R.id.btn_back, R.id.tv_resend})
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_resend:  // 重新发送验证码
                sendCode();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so the task no longer updates this activity's views after it is
        // destroyed.
        releaseTimer();
    }

    /**
     * Does nothing when no timer exists; otherwise it cancels the timer and clears both fields so
     * the next send starts from scratch.
     */
    private void releaseTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
            task = null;
        }
    }

}
