/*
 * Links SingleWebViewActivity's webView, searchEdit and searchLayout fields to views under a root
 * and routes cancel clicks to the activity's onClick. unbind nulls those fields and detaches the
 * click listener, and it may run only once per binding.
 */
package com.dorritro.ictxuetang.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorritro.ictxuetang.R;

public class SingleWebViewActivity_ViewBinding implements Unbinder {
    private SingleWebViewActivity target;

    private View tvCancelView;

    public SingleWebViewActivity_ViewBinding(SingleWebViewActivity target) {
        // Binds against the decor view, so this works only after the activity has set its content
        // view.
        this(target, target.getWindow().getDecorView());
    }

    public SingleWebViewActivity_ViewBinding(final SingleWebViewActivity target, View source) {
        this.target = target;

        View view;
        target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
        target.searchEdit = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'searchEdit'", EditText.class);
        // searchLayout is bound as a plain View, so no type check or cast is done.
        target.searchLayout = Utils.findRequiredView(source, R.id.layout_search, "field 'searchLayout'");
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
        tvCancelView = view;
        // The debouncing listener ignores further clicks until the current one has been handled,
        // so a double tap runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        SingleWebViewActivity target = this.target;
        // Clearing target first makes a repeated unbind fail with an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
        target.searchEdit = null;
        target.searchLayout = null;

        // Removing the listener drops the cancel view's reference to the activity.
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
    }
}
