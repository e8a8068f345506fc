/*
 * Binds the phone-change screen's views to UpdatePhoneActivity. It fills the label, send link,
 * both edit texts and upload button by id, and routes debounced clicks on the link and button to
 * onClick. Text changes in either edit text are forwarded to onTextChanged. unbind clears the
 * fields and removes each listener, and a second call throws.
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

public class UpdatePhoneActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind so a repeat call can be detected.
   */
  private UpdatePhoneActivity target;

  /**
   * Kept so unbind can remove the exact listeners added in the constructor.
   */
  private View resendView;
  private View codeEditView;
  private TextWatcher codeEditTextWatcher;
  private View phoneEditView;
  private TextWatcher phoneEditTextWatcher;
  private View uploadBtnView;

  public UpdatePhoneActivity_ViewBinding(UpdatePhoneActivity target) {
    // The window's decor view is the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public UpdatePhoneActivity_ViewBinding(final UpdatePhoneActivity target, View source) {
    this.target = target;

    View view;
    // The current-number label is only assigned; it gets no listener.
    target.originalPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'originalPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'resendTextView' and method 'onClick'");
    target.resendTextView = Utils.castView(view, R.id.tv_send, "field 'resendTextView'", TextView.class);
    resendView = view;
    // Debounced so a quick repeated tap is handled once. onClick tells the link and the button
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The code field also feeds onTextChanged, since the upload button depends on both fields.
    view = Utils.findRequiredView(source, R.id.et_code, "field 'codeEdit' and method 'onTextChanged'");
    target.codeEdit = Utils.castView(view, R.id.et_code, "field 'codeEdit'", EditText.class);
    codeEditView = view;
    codeEditTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only onTextChanged is forwarded; the other TextWatcher hooks do nothing.
        target.onTextChanged(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(codeEditTextWatcher);
    view = Utils.findRequiredView(source, R.id.et_phone, "field 'phoneEdit' and method 'onTextChanged'");
    target.phoneEdit = Utils.castView(view, R.id.et_phone, "field 'phoneEdit'", EditText.class);
    phoneEditView = view;
    phoneEditTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(phoneEditTextWatcher);
    view = Utils.findRequiredView(source, R.id.btn_upload, "field 'uploadBtn' and method 'onClick'");
    target.uploadBtn = Utils.castView(view, R.id.btn_upload, "field 'uploadBtn'", Button.class);
    uploadBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    UpdatePhoneActivity target = this.target;
    // Clearing target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.originalPhone = null;
    target.resendTextView = null;
    target.codeEdit = null;
    target.phoneEdit = null;
    target.uploadBtn = null;

    // Removing the listeners keeps clicks and edits from reaching the activity once unbound.
    resendView.setOnClickListener(null);
    resendView = null;
    ((TextView) codeEditView).removeTextChangedListener(codeEditTextWatcher);
    codeEditTextWatcher = null;
    codeEditView = null;
    ((TextView) phoneEditView).removeTextChangedListener(phoneEditTextWatcher);
    phoneEditTextWatcher = null;
    phoneEditView = null;
    uploadBtnView.setOnClickListener(null);
    uploadBtnView = null;
  }
}
