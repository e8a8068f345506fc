/*
 * Drives a resend button for a mail verification code. start checks the address, begins a
 * 90-second countdown on the TextView and sends the OkGo GET request. The countdown starts before
 * any reply, so the button stays locked even if the request fails. stop cancels the timer and
 * clears the context, and the timer callbacks read that context, so start should not be called
 * again after stop.
 */
package com.dorritro.ictxuetang.util;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.dorritro.ictxuetang.R;
import com.dorritro.ictxuetang.callback.DialogCallback;
import com.dorritro.ictxuetang.model.RamtopResponse;

/**
 * 发送验证码倒计时
 */
public class CountDownUtil {

    private TextView mTextView;
    private CountDownTimer countDownTimer;
    private Context context;

    /**
     * The context supplies resources for the colours and also serves as the request tag.
     */
    public CountDownUtil(Context context, TextView mTextView) {
        this.context = context;
        this.mTextView = mTextView;
    }

    /**
     * 发送账号验证码请求
     */
    public void start(String url, String pMailAddress) {
        // An empty address shows a toast and sends nothing.
        if (TextUtils.isEmpty(pMailAddress)) {
            ActivityUtil.setToastText("邮箱不能为空！");
            return;
        }
        countDown();
        // The request is tagged with the context so it can be cancelled by that tag. On success
        // only a toast is shown.
        OkGo.<RamtopResponse<Object>>get(url)
                .tag(context)
                .params("mailAddress", pMailAddress)
                .execute(new DialogCallback<RamtopResponse<Object>>(context) {
                    @Override
                    public void onSuccess(Response<RamtopResponse<Object>> response) {
                        ActivityUtil.setToastText("验证码发送成功！");
                    }
                });
    }

    /**
     * 主要用于activity在onDestroy中取消倒计时
     */
    public void stop() {
        // Cancelling stops further ticks, so onFinish never runs and the TextView keeps its
        // countdown text and state.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (context != null) {
            context = null;
        }
    }

    private void countDown() {
        // 90000 ms in total with a tick every 1000 ms. The text shows whole seconds left: 45800 ms
        // remaining displays 45.
        countDownTimer = new CountDownTimer(90000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mTextView.setText(String.format("%s秒后重试", millisUntilFinished / 1000));
                // Clickable is set to false again on every tick. onFinish restores it along with
                // the main colour.
                mTextView.setClickable(false);
                mTextView.setTextColor(context.getResources().getColor(R.color.word_five));
                ActivityUtil.setLog(millisUntilFinished + "");
            }

            @Override
            public void onFinish() {
                mTextView.setText("重新发送");
                mTextView.setClickable(true);
                mTextView.setTextColor(context.getResources().getColor(R.color.main));
            }
        }.start();
    }

}
