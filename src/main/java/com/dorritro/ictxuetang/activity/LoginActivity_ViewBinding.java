/*
 * Wires LoginActivity to its layout. It looks up three views by id, stores them in the activity's
 * fields, and sends clicks on the back button and the privacy area to the activity's onClick. It
 * keeps its own references to the two clickable views, so unbind can detach their listeners and
 * then clear every field it set.
 */
package com.dorritro.ictxuetang.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorritro.ictxuetang.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View btnBackView;

  private View viewPrivacyView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // The window's decor view is the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.privacyView = Utils.findRequiredViewAsType(source, R.id.tv_login_warning, "field 'privacyView'", TextView.class);
    target.privacyImageView = Utils.findRequiredViewAsType(source, R.id.image_privacy, "field 'privacyImageView'", ImageView.class);
    target.privacyAlert = Utils.findRequiredViewAsType(source, R.id.tv_privacy_alert, "field 'privacyAlert'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a rapid double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_privacy, "method 'onClick'");
    viewPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.privacyView = null;
    target.privacyImageView = null;
    target.privacyAlert = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
    viewPrivacyView.setOnClickListener(null);
    viewPrivacyView = null;
  }
}
