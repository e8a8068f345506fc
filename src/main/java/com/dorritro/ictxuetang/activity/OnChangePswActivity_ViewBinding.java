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

/**
 * Each listener forwards to the matching OnChangePswActivity method, and unbind removes every one
 * of them.
 */
public class OnChangePswActivity_ViewBinding implements Unbinder {
  private OnChangePswActivity target;

  private View view7f09009e;

  private View view7f0900ae;

  private View view7f0900af;

  private View view7f09008f;

  private View view7f0903d4;

  private View view7f09011f;

  private TextWatcher view7f09011fTextWatcher;

  private View view7f090120;

  private TextWatcher view7f090120TextWatcher;

  public OnChangePswActivity_ViewBinding(OnChangePswActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OnChangePswActivity_ViewBinding(final OnChangePswActivity target, View source) {
    this.target = target;

    View view;
    target.displayRulesView = Utils.findRequiredView(source, R.id.view_rules_display, "field 'displayRulesView'");
    // btn_upload is both a field and a click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.btn_upload, "field 'uploadBtn' and method 'onClick'");
    target.uploadBtn = Utils.castView(view, R.id.btn_upload, "field 'uploadBtn'", Button.class);
    view7f09009e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The checkboxes use plain checked-change listeners, so every toggle reaches onCheckedChange.
    view = Utils.findRequiredView(source, R.id.cb_password1, "method 'onCheckedChange'");
    view7f0900ae = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChange(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_password2, "method 'onCheckedChange'");
    view7f0900af = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChange(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClick'");
    view7f09008f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_rules_close, "method 'onClick'");
    view7f0903d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // et_password carries both focus and text listeners, while et_password2 carries only a text
    // listener.
    view = Utils.findRequiredView(source, R.id.et_password, "method 'onFocusChange' and method 'onTextAccentChanged'");
    view7f09011f = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
    // Each watcher is kept in a field because removeTextChangedListener needs the same object.
    view7f09011fTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextAccentChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f09011fTextWatcher);
    view = Utils.findRequiredView(source, R.id.et_password2, "method 'onTextAccentChanged'");
    view7f090120 = view;
    view7f090120TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextAccentChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f090120TextWatcher);
    // The argument order sets the etList order, with et_password first. Both views are required,
    // so listFilteringNull leaves two entries.
    target.etList = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etList'", EditText.class), Utils.findRequiredViewAsType(source, R.id.et_password2, "field 'etList'", EditText.class));
  }

  @Override
  public void unbind() {
    OnChangePswActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.displayRulesView = null;
    target.uploadBtn = null;
    target.etList = null;

    view7f09009e.setOnClickListener(null);
    view7f09009e = null;
    ((CompoundButton) view7f0900ae).setOnCheckedChangeListener(null);
    view7f0900ae = null;
    ((CompoundButton) view7f0900af).setOnCheckedChangeListener(null);
    view7f0900af = null;
    view7f09008f.setOnClickListener(null);
    view7f09008f = null;
    view7f0903d4.setOnClickListener(null);
    view7f0903d4 = null;
    // The focus listener and the watcher are both removed before the references are dropped.
    view7f09011f.setOnFocusChangeListener(null);
    ((TextView) view7f09011f).removeTextChangedListener(view7f09011fTextWatcher);
    view7f09011fTextWatcher = null;
    view7f09011f = null;
    ((TextView) view7f090120).removeTextChangedListener(view7f090120TextWatcher);
    view7f090120TextWatcher = null;
    view7f090120 = null;
  }
}
