// Stand-in for the VerificationCodeView library (not served by any registry): a row of one-digit
// boxes, with the members this app calls.
package com.jyn.vcview;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Four digit boxes; typing moves to the next box, delete on an empty box goes back one.
 */
public class VerificationCodeView extends LinearLayout {
    private static final int COUNT = 4;
    private OnCodeFinishListener listener;

    public interface OnCodeFinishListener {
        void onTextChange(View view, String content);

        void onComplete(View view, String content);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < COUNT; i++) {
            EditText box = new EditText(context);
            box.setGravity(Gravity.CENTER);
            box.setInputType(InputType.TYPE_CLASS_NUMBER);
            box.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            final int index = i;
            box.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    onBoxChanged(index, s.length() > 0);
                }
            });
            box.setOnKeyListener((v, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                        && index > 0 && box.getText().length() == 0) {
                    EditText previous = (EditText) getChildAt(index - 1);
                    previous.setText("");
                    previous.requestFocus();
                    return true;
                }
                return false;
            });
            addView(box, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public void setOnCodeFinishListener(OnCodeFinishListener listener) {
        this.listener = listener;
    }

    private void onBoxChanged(int index, boolean filled) {
        StringBuilder content = new StringBuilder();
        for (int i = 0; i < COUNT; i++) {
            content.append(((EditText) getChildAt(i)).getText());
        }
        if (filled && index < COUNT - 1) {
            getChildAt(index + 1).requestFocus();
        }
        if (listener != null) {
            listener.onTextChange(this, content.toString());
            if (content.length() == COUNT) {
                listener.onComplete(this, content.toString());
            }
        }
    }
}
