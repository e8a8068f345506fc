/*
 * Connects OnChangePswActivity to its layout. It fills displayRulesView, uploadBtn and the etList
 * pair, and sends clicks, checkbox changes, focus changes and text edits to the matching activity
 * methods. Each view that gets a listener is also kept in its own field, and each text watcher is
 * stored, so unbind can detach exactly those listeners before clearing the references. Once
 * unbound, the binding refuses a second call.
 */
package com.dorritro.ictxuetang.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorritro.ictxuetang.R;

public class OnChangePswActivity_ViewBinding implements Unbinder {
  private OnChangePswActivity target;

  private View btnUploadView;

  private View cbPassword1View;

  private View cbPassword2View;

  private View btnCloseView;

  private View viewRulesCloseView;

  private View etPasswordView;

  private TextWatcher etPasswordTextWatcher;

  private View etPassword2View;

  private TextWatcher etPassword2TextWatcher;

  public OnChangePswActivity_ViewBinding(OnChangePswActivity target) {
    // The decor view is the root for every lookup below.
    this(target, target.getWindow().getDecorView());
  }

  public OnChangePswActivity_ViewBinding(final OnChangePswActivity target, View source) {
    this.target = target;

    View view;
    target.displayRulesView = Utils.findRequiredView(source, R.id.view_rules_display, "field 'displayRulesView'");
    // One lookup serves both the uploadBtn field and its click handler, so the field and the
    // clickable view are the same object.
    view = Utils.findRequiredView(source, R.id.btn_upload, "field 'uploadBtn' and method 'onClick'");
    target.uploadBtn = Utils.castView(view, R.id.btn_upload, "field 'uploadBtn'", Button.class);
    btnUploadView = view;
    // The debouncing listener drops clicks that come in quick succession, so a fast double tap on
    // upload triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Both checkboxes feed the same onCheckedChange, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.cb_password1, "method 'onCheckedChange'");
    cbPassword1View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChange(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_password2, "method 'onCheckedChange'");
    cbPassword2View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChange(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClick'");
    btnCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_rules_close, "method 'onClick'");
    viewRulesCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The first password field gets both a focus listener and a text watcher; the second gets only
    // a watcher.
    view = Utils.findRequiredView(source, R.id.et_password, "method 'onFocusChange' and method 'onTextChanged'");
    etPasswordView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusChange(v, hasFocus);
      }
    });
    // Only onTextChanged is forwarded; the before and after callbacks stay empty.
    etPasswordTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(etPasswordTextWatcher);
    view = Utils.findRequiredView(source, R.id.et_password2, "method 'onTextChanged'");
    etPassword2View = view;
    // Edits in the second field call the same activity method, so the button state updates from
    // either field.
    etPassword2TextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(etPassword2TextWatcher);
    // listFilteringNull builds the list in argument order, which fixes et_password at index 0 and
    // et_password2 at index 1.
    target.etList = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etList'", EditText.class), Utils.findRequiredViewAsType(source, R.id.et_password2, "field 'etList'", EditText.class));
  }

  @Override
  public void unbind() {
    OnChangePswActivity target = this.target;
    // Setting target to null first makes any later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.displayRulesView = null;
    target.uploadBtn = null;
    target.etList = null;

    // Each listener is removed from the same view it was added to, using the stored references.
    btnUploadView.setOnClickListener(null);
    btnUploadView = null;
    ((CompoundButton) cbPassword1View).setOnCheckedChangeListener(null);
    cbPassword1View = null;
    ((CompoundButton) cbPassword2View).setOnCheckedChangeListener(null);
    cbPassword2View = null;
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
    viewRulesCloseView.setOnClickListener(null);
    viewRulesCloseView = null;
    // A text watcher can only be removed with the same instance that was added, which is why both
    // watchers were kept in fields.
    etPasswordView.setOnFocusChangeListener(null);
    ((TextView) etPasswordView).removeTextChangedListener(etPasswordTextWatcher);
    etPasswordTextWatcher = null;
    etPasswordView = null;
    ((TextView) etPassword2View).removeTextChangedListener(etPassword2TextWatcher);
    etPassword2TextWatcher = null;
    etPassword2View = null;
  }
}
