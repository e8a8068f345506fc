/*
 * Links UpdateNameActivity's nameView and uploadBtn fields to views under a root. It forwards text
 * changes in the name field to the activity's onTextChanged and upload clicks to its onClick. The
 * watcher and listener are kept in fields so unbind can detach exactly those instances before
 * dropping the references. unbind may run only once per binding.
 */
package com.dorritro.ictxuetang.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorritro.ictxuetang.R;

public class UpdateNameActivity_ViewBinding implements Unbinder {
    private UpdateNameActivity target;

    private View etNameView;
    private TextWatcher etNameTextWatcher;
    private View btnUploadView;

    public UpdateNameActivity_ViewBinding(UpdateNameActivity target) {
        // Uses the decor view as the root, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public UpdateNameActivity_ViewBinding(final UpdateNameActivity target, View source) {
        this.target = target;

        View view;
        // A single lookup serves both the nameView field and the text watcher; castView checks
        // that it is an EditText.
        view = Utils.findRequiredView(source, R.id.et_name, "field 'nameView' and method 'onTextChanged'");
        target.nameView = Utils.castView(view, R.id.et_name, "field 'nameView'", EditText.class);
        etNameView = view;
        // Only onTextChanged is forwarded; the before and after callbacks do nothing.
        etNameTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onTextChanged(s, start, before, count);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(etNameTextWatcher);
        // The upload view becomes both the uploadBtn field, checked as a Button, and the source of
        // the debounced click.
        view = Utils.findRequiredView(source, R.id.btn_upload, "field 'uploadBtn' and method 'onClick'");
        target.uploadBtn = Utils.castView(view, R.id.btn_upload, "field 'uploadBtn'", Button.class);
        btnUploadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        UpdateNameActivity target = this.target;
        // Clearing target first makes a repeated unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nameView = null;
        target.uploadBtn = null;

        ((TextView) etNameView).removeTextChangedListener(etNameTextWatcher);
        // The watcher was detached from the field just above, before this reference is dropped;
        // removal needs the same instance that was added.
        etNameTextWatcher = null;
        etNameView = null;
        // Clearing the click listener leaves the button with no reference back to the activity.
        btnUploadView.setOnClickListener(null);
        btnUploadView = null;
    }
}
