/*
 * Shows a centred notice with a title, optional content, a cancel button and a confirm button. It
 * is built through getInstance and configured with chained setters that each return the dialog.
 * The constructor inflates and binds the layout first, so the bound views exist before any setter
 * runs. A click on either button reaches onClick, which calls the matching listener and then
 * dismisses, although confirm can be set to keep the dialog open. On dismiss the bindings are
 * released and both listeners are cleared, so a dismissed instance should not be configured again.
 */
package com.dorritro.ictxuetang.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.dorritro.ictxuetang.R;
import com.dorritro.ictxuetang.util.ActivityUtil;

import java.util.List;

public class NoticeDialog extends BaseDialog {

    private OnCancelClickListener cancelListener;
    private OnConfirmClickListener confirmListener;
    /**
     * Defaults to true, so confirm closes the dialog unless setConfirmClickDismiss(false) is
     * called.
     */
    private boolean isDismiss = true;

    @BindView(R.id.include_line)
    View lineView;

    /**
     * The order of these ids fixes the list indices the setters use: 0 is the title, 1 the
     * content, 2 the cancel button and 3 the confirm button.
     */
    @BindViews({R.id.dialog_title , R.id.dialog_content , R.id.dialog_cancel , R.id.dialog_sure})
    List<TextView> tvList;

    private NoticeDialog(Context context) {
        super(context);
        // The multiplication happens before the integer division. For example, a 1080-pixel-wide
        // screen gives 1080 * 7 = 7560, then 7560 / 10 = 756 pixels.
        int maxWidth = ActivityUtil.getScreenWidth() * 7/10;
        int maxHeight = WindowManager.LayoutParams.WRAP_CONTENT;
        initView(context , R.layout.dialog_notice , maxWidth , maxHeight);
    }

    public static NoticeDialog getInstance(Context context){
        return new NoticeDialog(context);
    }

    public NoticeDialog setTitle(String title){
        tvList.get(0).setText(title);
        return this;
    }

    /**
     * Setting content also makes it visible, which undoes an earlier setContentVisibility(false).
     */
    public NoticeDialog setContent(String content){
        tvList.get(1).setText(content);
        tvList.get(1).setVisibility(View.VISIBLE);
        return this;
    }

    public NoticeDialog setContentVisibility(boolean show){
        tvList.get(1).setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    public NoticeDialog setCancelText(String cancelText){
        tvList.get(2).setText(cancelText);
        return this;
    }

    public NoticeDialog setCancelTextColor(int cancelTextColor){
        // The argument is a colour resource id, not a colour value; it is resolved through the
        // dialog's resources.
        tvList.get(2).setTextColor(getContext().getResources().getColor(cancelTextColor));
        return this;
    }

    public NoticeDialog setCancelVisibility(boolean show){
        tvList.get(2).setVisibility(show ? View.VISIBLE : View.GONE);
        // The divider is hidden together with the cancel button, so confirm is left on its own.
        lineView.setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    public NoticeDialog setConfirmText(String confirmText){
        tvList.get(3).setText(confirmText);
        return this;
    }

    public NoticeDialog setConfirmTextColor(int confirmTextColor){
        tvList.get(3).setTextColor(getContext().getResources().getColor(confirmTextColor));
        return this;
    }

    public NoticeDialog setConfirmClickDismiss(boolean dismiss){
        isDismiss = dismiss;
        return this;
    }

    /**
     * One flag controls both cancelling by touching outside and cancelling with the back key.
     */
    public NoticeDialog setCancelOnTouchOut(boolean cancel){
        setCanceledOnTouchOutside(cancel);
        setCancelable(cancel);
        return this;
    }

    @OnClick({R.id.dialog_sure , R.id.dialog_cancel})
    public void onClick(View v){
        if(v.getId() == R.id.dialog_sure){
            if(confirmListener != null){
                confirmListener.onConfirmClick(v);
            }
            if(isDismiss){
                dismiss();
            }
        }else{
            if(cancelListener != null){
                cancelListener.onCancelClick(v);
            }
            // Cancel always dismisses, whatever isDismiss is set to.
            dismiss();
        }
    }

    public NoticeDialog setOnConfirmClickListener(OnConfirmClickListener listener){
        this.confirmListener = listener;
        return this;
    }
    public NoticeDialog setOnCancelClickListener(OnCancelClickListener listener){
        this.cancelListener = listener;
        return this;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if(confirmListener != null){
            confirmListener = null;
        }
        if(cancelListener != null){
            cancelListener = null;
        }
    }

    public interface OnConfirmClickListener{
        void onConfirmClick(View v);
    }
    public interface OnCancelClickListener{
        void onCancelClick(View v);
    }
}
