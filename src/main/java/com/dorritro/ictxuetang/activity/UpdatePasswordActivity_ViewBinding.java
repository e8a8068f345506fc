/*
 * Wires the password screen's views to UpdatePasswordActivity. It looks up the send link and
 * submit button by id and routes their debounced clicks to onClick. It attaches a TextWatcher to
 * each of the three edit texts that forwards only onTextChanged, then fills etList. unbind
 * reverses all of this and may be called once.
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

public class UpdatePasswordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private UpdatePasswordActivity target;

  /**
   * Views and watchers are kept so unbind can detach exactly the listeners added here.
   */
  private View sendTVView;
  private View passwordBtnView;
  private View editText1View;
  private TextWatcher editText1TextWatcher;
  private View editText2View;
  private TextWatcher editText2TextWatcher;
  private View editText3View;
  private TextWatcher editText3TextWatcher;

  public UpdatePasswordActivity_ViewBinding(UpdatePasswordActivity target) {
    // Uses the window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  public UpdatePasswordActivity_ViewBinding(final UpdatePasswordActivity target, View source) {
    this.target = target;

    View view;
    // The description names the field and method for the error raised when the id is missing from
    // source.
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'sendTV' and method 'onClick'");
    target.sendTV = Utils.castView(view, R.id.tv_send, "field 'sendTV'", TextView.class);
    sendTVView = view;
    // The debouncing listener ignores further clicks until a reset posted to the main thread has
    // run, so a quick double tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both views share onClick, which tells them apart by view id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_password_upload, "field 'passwordBtn' and method 'onClick'");
    target.passwordBtn = Utils.castView(view, R.id.btn_password_upload, "field 'passwordBtn'", Button.class);
    passwordBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Only the listener is attached here; the edit text itself reaches the activity through etList
    // below.
    view = Utils.findRequiredView(source, R.id.edit_text1, "method 'onTextChanged'");
    editText1View = view;
    editText1TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only onTextChanged is forwarded; the before and after hooks are left empty.
        target.onTextChanged(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(editText1TextWatcher);
    view = Utils.findRequiredView(source, R.id.edit_text2, "method 'onTextChanged'");
    editText2View = view;
    editText2TextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(editText2TextWatcher);
    view = Utils.findRequiredView(source, R.id.edit_text3, "method 'onTextChanged'");
    editText3View = view;
    editText3TextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(editText3TextWatcher);
    // The argument order sets etList indexes 0 to 2, which the activity relies on. Null views are
    // filtered out of the list.
    target.etList = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.edit_text1, "field 'etList'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.edit_text2, "field 'etList'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.edit_text3, "field 'etList'", EditText.class));
  }

  @Override
  public void unbind() {
    UpdatePasswordActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sendTV = null;
    target.passwordBtn = null;
    target.etList = null;

    // Detaching the listeners stops clicks and text changes from reaching the activity after
    // unbinding.
    sendTVView.setOnClickListener(null);
    sendTVView = null;
    passwordBtnView.setOnClickListener(null);
    passwordBtnView = null;
    ((TextView) editText1View).removeTextChangedListener(editText1TextWatcher);
    editText1TextWatcher = null;
    editText1View = null;
    ((TextView) editText2View).removeTextChangedListener(editText2TextWatcher);
    editText2TextWatcher = null;
    editText2View = null;
    ((TextView) editText3View).removeTextChangedListener(editText3TextWatcher);
    editText3TextWatcher = null;
    editText3View = null;
  }
}
