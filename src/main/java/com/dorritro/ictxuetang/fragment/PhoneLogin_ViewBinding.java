/*
 * Connects PhoneLogin to its inflated layout with ButterKnife. The constructor looks up
 * btn_phone_login, et_phone and login_type, stores the button and edit text in the fragment's
 * fields, and sends both clicks to PhoneLogin.onClick and each text change to
 * PhoneLogin.onTextChanged. The views and the watcher are kept here so unbind can detach the exact
 * listeners it added.
 */
package com.dorritro.ictxuetang.fragment;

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

public class PhoneLogin_ViewBinding implements Unbinder {
  private PhoneLogin target;

  private View loginBtnView;

  private View phoneEditView;

  /**
   * Kept in a field because removeTextChangedListener needs the same instance that was added.
   */
  private TextWatcher phoneEditTextWatcher;

  private View loginTypeView;

  public PhoneLogin_ViewBinding(final PhoneLogin target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field and method if the id is
    // missing, so a layout without btn_phone_login fails at bind time instead of leaving loginBtn
    // null.
    view = Utils.findRequiredView(source, R.id.btn_phone_login, "field 'loginBtn' and method 'onClick'");
    target.loginBtn = Utils.castView(view, R.id.btn_phone_login, "field 'loginBtn'", Button.class);
    loginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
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
    // login_type has no field in PhoneLogin, so only its click is bound, and the view is kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.login_type, "method 'onClick'");
    loginTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PhoneLogin target = this.target;
    // target is cleared before anything else, so a second unbind throws instead of acting on null
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginBtn = null;
    target.phoneEdit = null;

    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    ((TextView) phoneEditView).removeTextChangedListener(phoneEditTextWatcher);
    phoneEditTextWatcher = null;
    phoneEditView = null;
    loginTypeView.setOnClickListener(null);
    loginTypeView = null;
  }
}
