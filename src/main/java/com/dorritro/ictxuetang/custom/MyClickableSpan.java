/*
 * A text span that forwards clicks to a View.OnClickListener and is drawn in the app's main colour
 * without an underline.
 */
package com.dorritro.ictxuetang.custom;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.dorritro.ictxuetang.R;

/**
 * A link in a text, in the main colour without underline.
 */
public class MyClickableSpan extends ClickableSpan {
    private final Context context;
    private final View.OnClickListener listener;

    public MyClickableSpan(Context context, View.OnClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onClick(View widget) {
        // Passes the widget holding the text, not the span, to the listener.
        listener.onClick(widget);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Called whenever the span is drawn, so the colour is read from resources with the context
        // given at construction.
        ds.setColor(context.getResources().getColor(R.color.main));
        ds.setUnderlineText(false);
    }
}
