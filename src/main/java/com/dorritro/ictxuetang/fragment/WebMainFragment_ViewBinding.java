/*
 * Binds WebMainFragment's views and click handlers and undoes them in unbind. The constructor
 * looks up each view by id in the inflated layout, failing if one is missing, and routes clicks on
 * the card and notification views to onClick through debouncing listeners.
 */
package com.dorritro.ictxuetang.fragment;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorritro.ictxuetang.R;

public class WebMainFragment_ViewBinding implements Unbinder {
  private WebMainFragment target;

  private View cardViewView;

  private View tvNotificationView;

  public WebMainFragment_ViewBinding(WebMainFragment target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.web_content, "field 'webView'", WebView.class);
    target.searchView = Utils.findRequiredView(source, R.id.search_layout, "field 'searchView'");
    View view;
    view = Utils.findRequiredView(source, R.id.card_view, "method 'onClick'");
    cardViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_notification, "method 'onClick'");
    tvNotificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    WebMainFragment target = this.target;
    // Unbinding twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.searchView = null;

    // Listeners are removed so the views no longer call into the fragment.
    cardViewView.setOnClickListener(null);
    cardViewView = null;
    tvNotificationView.setOnClickListener(null);
    tvNotificationView = null;
  }
}
