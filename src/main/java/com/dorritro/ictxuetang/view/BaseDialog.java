/*
 * Base for dialogs that inflate a layout holding a progress text, show it centered with a scale
 * animation at a caller-given size, and bind ButterKnife views to the subclass. Subclasses call
 * initView from their constructor after super. The dialog registers itself as its own dismiss
 * listener so the binding kept in unbinder is released when it closes.
 */
package com.dorritro.ictxuetang.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorritro.ictxuetang.R;

/**
 * 加载等待框模板
 */
public class BaseDialog extends Dialog implements DialogInterface.OnDismissListener
{
    protected Unbinder unbinder;
    
    public BaseDialog(Context context)
    {
        super(context, R.style.alert_dialog);
    }
    
    /**
     * @param context 上下文
     * @param validLayout 需要弹出的布局资源
     * @param content 提示文字
     * @param width 宽度
     * @param height 高度
     */
    protected void initView(Context context, int validLayout, String content, int width, int height)
    {
        View view = View.inflate(context, validLayout, null); // 将设置好的布局文件添加到Dialog
        ((TextView) view.findViewById(R.id.tv_progress)).setText(content);
        setContentView(view);
        // Binding happens after setContentView, so the subclass's annotated fields resolve against
        // the inflated view.
        unbinder = ButterKnife.bind(this, view);
        
        // 获取对话框的窗口
        Window dialogWindow = getWindow();
        if (dialogWindow != null) // 屏幕居中
        {
            dialogWindow.setGravity(Gravity.CENTER);
            // 设置动画
            dialogWindow.setWindowAnimations(R.style.view_scale_anim);
        }
        
        // 设置对话框的窗口的宽度和高度
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = width; // 宽度大小
        lp.height = height; // 高度大小
        getWindow().setAttributes(lp);
        
        setCanceledOnTouchOutside(true);
        // Unbinding depends on this registration; a caller that sets another dismiss listener
        // replaces it, and the binding is then never released.
        setOnDismissListener(this);
    }
    
    @Override
    public void onDismiss(DialogInterface dialog)
    {
        if (unbinder != null)
            unbinder.unbind();
    }
}
