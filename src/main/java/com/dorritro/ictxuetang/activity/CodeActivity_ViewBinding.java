/*
 * Connects CodeActivity to its layout. The constructor looks up the phone text, resend link and
 * code view by id under the given root and assigns them to the activity's fields. Clicks on the
 * resend link and the back button are routed through debouncing listeners to the activity's single
 * onClick. unbind reverses all of this exactly once.
 */
package com.dorritro.ictxuetang.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jyn.vcview.VerificationCodeView;
import com.dorritro.ictxuetang.R;

public class CodeActivity_ViewBinding implements Unbinder {
  private CodeActivity target;

  private View tvResendView;

  private View btnBackView;

  public CodeActivity_ViewBinding(CodeActivity target) {
    // The window's decor view is used as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public CodeActivity_ViewBinding(final CodeActivity target, View source) {
    this.target = target;

    View view;
    target.phoneTextView = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'phoneTextView'", TextView.class);
    // One lookup serves both as the resendTextView field and as a click target.
    view = Utils.findRequiredView(source, R.id.tv_resend, "field 'resendTextView' and method 'onClick'");
    target.resendTextView = Utils.castView(view, R.id.tv_resend, "field 'resendTextView'", TextView.class);
    tvResendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.codeView = Utils.findRequiredViewAsType(source, R.id.view_code, "field 'codeView'", VerificationCodeView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CodeActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneTextView = null;
    target.resendTextView = null;
    target.codeView = null;

    tvResendView.setOnClickListener(null);
    tvResendView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
