/*
 * Wraps a view supplied by the caller in a dialog that is full width, as tall as its content and
 * centered with a scale animation. All setup runs in the constructor through initView. The dialog
 * cannot be closed by touching outside or by the back key, so the owner must dismiss it from code.
 */
package com.dorritro.ictxuetang.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.dorritro.ictxuetang.R;

/**
 * 自定义弹出框模板
 */
public class CustomDialog extends Dialog
{
    public CustomDialog(Context context, View view)
    {
        super(context, R.style.alert_dialog);
        initView(context, view);
    }
    
    protected void initView(Context context, View view)
    {
        setContentView(view); // 将设置好的布局文件添加到Dialog
        
        // 获取对话框的窗口
        Window dialogWindow = getWindow();
        if (dialogWindow != null) // 屏幕居中
        {
            dialogWindow.setGravity(Gravity.CENTER);
            dialogWindow.setWindowAnimations(R.style.view_scale_anim);
        }
        // 设置对话框的窗口的宽度和高度
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
        
        // Together with the key listener below, this leaves dismiss() as the only way to close the
        // dialog.
        setCanceledOnTouchOutside(false);
        // 屏蔽返回键，弹出框不能通过返回键关闭
        setOnKeyListener(new OnKeyListener()
        {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
            {
                // The down and up events of a single back press both have repeat count 0 and are
                // consumed, so the dialog is not cancelled. Auto-repeated down events return
                // false.
                if (keyCode == KeyEvent.KEYCODE_BACK)
                {
                    if (event.getRepeatCount() == 0)
                        return true;
                }
                return false;
            }
        });
    }
}
