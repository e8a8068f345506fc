/*
 * Tells a user resetting a password by email that a message was sent, sends the reset request, and
 * runs a countdown before resending is allowed. initViewData reads the address from the intent,
 * builds the two highlighted texts and calls sendEmail. sendEmail issues the request, sets
 * sendSeconds and starts a Timer whose ticks update the resend view on the UI thread. releaseTimer
 * stops the countdown when it reaches zero, and again in onDestroy.
 */
package com.dorritro.ictxuetang.activity;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.dorritro.ictxuetang.R;
import com.dorritro.ictxuetang.base.BaseActivity;
import com.dorritro.ictxuetang.callback.JsonCallback;
import com.dorritro.ictxuetang.constant.Constant;
import com.dorritro.ictxuetang.constant.Url;
import com.dorritro.ictxuetang.model.RamtopResponse;
import com.dorritro.ictxuetang.util.ActivityUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 邮箱修改密码提示
 */
public class EmailResultActivity extends BaseActivity {

    @BindViews({R.id.tv_desc1, R.id.tv_desc2})
    List<TextView> descriptionViews;

    @BindView(R.id.tv_resend)
    TextView sendView;

    String emailAddress;

    /**
     * Seconds left before resending; it is read and decremented only inside the timer task's
     * UI-thread block, and onError sets it to 0.
     */
    int sendSeconds;

    TimerTask task;

    Timer timer;

    @Override
    protected int loadContentView() {
        return R.layout.activity_email_result;
    }

    @Override
    protected void initViewData() {
        // init needs this extra to be present, because it reads the address length for the
        // highlight span.
        emailAddress = getIntent().getStringExtra(Constant.User_Email);
        init();
        sendEmail();
    }

    private void init() {
        String title1 = "您正在使用“电子邮箱”找回密码\n请完成以下操作";
        SpannableString string = new SpannableString(title1);
        // Characters 5 to 11 are “电子邮箱” with its quote marks, since the end index is exclusive.
        string.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.main_stroke)), 5, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        descriptionViews.get(0).setText(string);

        String desc2 = "邮件已发送到您的邮箱" + emailAddress + "\n请到邮件中按照提示操作，完成身份验证修改密码";
        SpannableString emailAdd = new SpannableString(desc2);
        emailAdd.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.main_stroke)), 10, 10 + emailAddress.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        descriptionViews.get(1).setText(emailAdd);
    }

    @OnClick({R.id.tv_back_root, R.id.tv_resend, R.id.btn_back})
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_back_root:
                ActivityUtil.startNextActivity(EmailResultActivity.this, LoginActivity.class);
                break;
            case R.id.tv_resend:
                // The resend view is disabled while the countdown runs, so this runs only after
                // the previous timer was released.
                sendEmail();
                break;
            default:
                break;
        }
    }

    //发送邮件
    private void sendEmail() {

        // Runs on the Timer's own thread, so view changes are posted with runOnUiThread.
        task = new TimerTask() {
            @Override
            public void run() {

                runOnUiThread(() -> {
                    if (sendSeconds == 0) {
                        sendView.setText("重新发送邮件");
                        sendView.setEnabled(true);
                        releaseTimer();
                    } else {
                        // The post-decrement shows the current value and then lowers it, so the
                        // first tick shows 59s; the 60th tick, about 59.1 s after the start, finds
                        // 0 and enables the view again.
                        sendView.setText("(" + sendSeconds-- + "s)重新发送邮件");
                        sendView.setEnabled(false);
                    }
                });
            }
        };

        Map<String, String> params = new HashMap<>();
        params.put("email", emailAddress);
        params.put("redirectUrl", "https://www.portal.example/app/pc/login/resetPassword");
        params.put("returnUrl", "https://www.portal.example/app/pc/home");

        // The countdown starts whatever the response; a failed send shows its error and ends the
        // countdown at the next tick.
        OkGo.<RamtopResponse<Object>>get(Url.getInstance().resetPswByEmail)
                .tag(this)
                .params(params)
                .execute(new JsonCallback<RamtopResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<RamtopResponse<Object>> response) {
                    }

                    @Override
                    public void onError(Response<RamtopResponse<Object>> response) {
                        super.onError(response);
                        sendSeconds = 0;
                    }
                });

        // The first tick comes 100 ms later and shows this value; the ticks after it are one
        // second apart.
        sendSeconds = 59;
        timer = new Timer();

        timer.schedule(task, 100, 1000);//延迟100毫秒, 间隔1000毫秒
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the Timer so no further ticks post work to this destroyed activity.
        releaseTimer();


    }

    //取消定时器
    private void releaseTimer() {
        if (timer != null) {

            timer.cancel();
            // Clearing the fields makes a second call do nothing, such as the call from onDestroy
            // after the countdown already ended.
            timer = null;
            task = null;
        }
    }
}
