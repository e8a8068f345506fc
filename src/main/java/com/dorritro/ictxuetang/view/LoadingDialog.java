/*
 * Loading dialog on top of BaseDialog that sizes itself to its content. Its constructors show the
 * default text in load_loading, custom text, or custom text in a layout of the caller's choosing,
 * which must hold a tv_progress TextView.
 */
package com.dorritro.ictxuetang.view;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.dorritro.ictxuetang.R;

/**
 * 加载等待框
 */
public class LoadingDialog extends BaseDialog
{
    public LoadingDialog(Context context)
    {
        super(context);
        initView(context, R.layout.load_loading, "载入中...", ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // This must come after initView, which turns outside-touch cancelling on. Placed after it,
        // the dialog stays open until it is dismissed.
        setCanceledOnTouchOutside(false);
    }
    
    public LoadingDialog(Context context, String content)
    {
        super(context);
        initView(context, R.layout.load_loading, content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(false);
    }
    
    public LoadingDialog(Context context, String content, @LayoutRes int layoutID)
    {
        super(context);
        initView(context, layoutID, content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(false);
    }
}
