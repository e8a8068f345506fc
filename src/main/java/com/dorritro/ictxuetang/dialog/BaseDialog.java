/*
 * Provides the shared setup for the app's dialogs. A subclass calls initView, which inflates the
 * layout, binds annotated fields with ButterKnife, centres and sizes the window, and registers the
 * dialog as its own dismiss listener. Dismissing releases those bindings through the stored
 * Unbinder, so bound fields must not be used after dismiss.
 */
package com.dorritro.ictxuetang.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorritro.ictxuetang.R;

public class BaseDialog extends Dialog implements DialogInterface.OnDismissListener{

    /**
     * Set only by initView; it stays null if initView was never called, and onDismiss allows for
     * that.
     */
    protected Unbinder unbinder;

    public BaseDialog(Context context) {
        super(context, R.style.alert_dialog);
    }

    protected void initView(Context context , int viewId , int maxWidth , int maxHeight){
        View v = View.inflate(context , viewId , null);

        setContentView(v);
        unbinder = ButterKnife.bind(this , v);

        Window dialogWindow = this.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.CENTER);
            dialogWindow.setWindowAnimations(R.style.view_scale_anim);
        }

        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        // Both values go straight into the layout params, so a subclass may pass pixel sizes or
        // the WRAP_CONTENT and MATCH_PARENT constants.
        lp.width = maxWidth;
        lp.height = maxHeight;
        this.getWindow().setAttributes(lp);
        setCanceledOnTouchOutside(true);
        // If a subclass sets another OnDismissListener, it replaces this one and the unbind in
        // onDismiss no longer runs.
        setOnDismissListener(this);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if(unbinder != null){
            unbinder.unbind();
        }
    }
}
