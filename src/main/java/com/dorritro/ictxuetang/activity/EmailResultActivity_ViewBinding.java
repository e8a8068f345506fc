/*
 * Binds EmailResultActivity's resend text and its two description texts from a root view, sends
 * clicks on the resend, back and back-to-login views to the activity's onClick, and undoes it in
 * unbind. descriptionViews is filled in the order tv_desc1, tv_desc2, which the activity's init
 * relies on when it reads indexes 0 and 1.
 */
package com.dorritro.ictxuetang.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorritro.ictxuetang.R;

public class EmailResultActivity_ViewBinding implements Unbinder {
  private EmailResultActivity target;

  private View tvResendView;

  private View btnBackView;

  private View tvBackRootView;

  /**
   * Uses the window's decor view as the root, so the layout must be set first.
   */
  public EmailResultActivity_ViewBinding(EmailResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EmailResultActivity_ViewBinding(final EmailResultActivity target, View source) {
    this.target = target;

    View view;
    // tv_resend is both the sendView field and a click source, so it is found once and cast to
    // TextView; a missing or mistyped view fails here.
    view = Utils.findRequiredView(source, R.id.tv_resend, "field 'sendView' and method 'onClick'");
    target.sendView = Utils.castView(view, R.id.tv_resend, "field 'sendView'", TextView.class);
    tvResendView = view;
    // Debounced, so a repeat tap that arrives before the first is handled is dropped; onClick
    // tells the three views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back_root, "method 'onClick'");
    tvBackRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.descriptionViews = Utils.listFilteringNull(
        Utils.<TextView>findRequiredViewAsType(source, R.id.tv_desc1, "field 'descriptionViews'", TextView.class),
        Utils.<TextView>findRequiredViewAsType(source, R.id.tv_desc2, "field 'descriptionViews'", TextView.class));
  }

  @Override
  public void unbind() {
    EmailResultActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sendView = null;
    target.descriptionViews = null;

    tvResendView.setOnClickListener(null);
    tvResendView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvBackRootView.setOnClickListener(null);
    tvBackRootView = null;
  }
}
