/*
 * Binds RequestLoginFragment's btn_login to its onClick through a debounced ButterKnife listener,
 * and keeps the button so unbind can remove that listener again.
 */
package com.dorritro.ictxuetang.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorritro.ictxuetang.R;

public class RequestLoginFragment_ViewBinding implements Unbinder {
  private RequestLoginFragment target;

  private View btnLoginView;

  public RequestLoginFragment_ViewBinding(final RequestLoginFragment target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException at bind time if the layout lacks btn_login.
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onClick'");
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    RequestLoginFragment target = this.target;
    // The first unbind sets target to null, so a second call throws here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
  }
}
