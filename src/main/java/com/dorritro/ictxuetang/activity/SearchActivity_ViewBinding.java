/*
 * Links SearchActivity's flowLayout and searchEdit fields to views found under a root view, and
 * sends cancel clicks to the activity's onClick through a debouncing listener. unbind undoes this,
 * and a binding can be cleared only once.
 */
package com.dorritro.ictxuetang.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nex3z.flowlayout.FlowLayout;
import com.dorritro.ictxuetang.R;

/**
 * 搜索
 */

public class SearchActivity_ViewBinding implements Unbinder {
    private SearchActivity target;

    private View tvCancelView;

    public SearchActivity_ViewBinding(SearchActivity target) {
        // Uses the window's decor view as the root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public SearchActivity_ViewBinding(final SearchActivity target, View source) {
        this.target = target;

        View view;
        // If the id is missing or the view has the wrong type, this throws, and the description
        // string names the field in the message.
        target.flowLayout = Utils.findRequiredViewAsType(source, R.id.tag_flow, "field 'flowLayout'", FlowLayout.class);
        target.searchEdit = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'searchEdit'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
        tvCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        SearchActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.flowLayout = null;
        target.searchEdit = null;

        // Detaching the listener stops the cancel view from keeping a reference to the activity.
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
    }
}
