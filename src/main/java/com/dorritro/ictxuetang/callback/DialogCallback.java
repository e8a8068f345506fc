package com.dorritro.ictxuetang.callback;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.base.Request;
import com.dorritro.ictxuetang.view.LoadingDialog;

/**
 * Callback带进度条Dialog提示框
 */

public abstract class DialogCallback<T> extends JsonCallback<T> {

    private LoadingDialog dialog;

    public DialogCallback(Context context) {
        this(context, true);
    }

    public DialogCallback(Context context, boolean isShowLoading) {
        this(context, isShowLoading, null);
    }

    /**
     * Without loading, dialog stays null and start/finish do nothing. Cancelling the dialog (the
     * back key) cancels requests tagged with tag, or with the context if tag is null, so requests
     * must use that same tag. The dismissal in onFinish cancels nothing.
     */
    public DialogCallback(Context context, boolean isShowLoading, String tag) {
        if (!isShowLoading) return;
        dialog = new LoadingDialog(context) {
            @Override
            public void cancel() {
                super.cancel();
                // 用户取消弹窗时取消对应的请求
                OkGo.getInstance().cancelTag(tag == null ? context : tag);
            }
        };
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        super.onStart(request);
        if (dialog != null && !dialog.isShowing()) dialog.show();
    }

    @Override
    public void onFinish() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            // Nulled after dismissal, so a later onStart on this callback shows no dialog.
            dialog = null;
        }
    }
}
