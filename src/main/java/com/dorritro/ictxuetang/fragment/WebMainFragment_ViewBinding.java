package com.dorritro.ictxuetang.fragment;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorritro.ictxuetang.R;

public class WebMainFragment_ViewBinding implements Unbinder {
  private WebMainFragment target;

  private View view7f0900a6;

  private View view7f090372;

  public WebMainFragment_ViewBinding(WebMainFragment target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.web_content, "field 'webView'", WebView.class);
    target.searchView = Utils.findRequiredView(source, R.id.search_layout, "field 'searchView'");
    View view;
    view = Utils.findRequiredView(source, R.id.card_view, "method 'onClick'");
    view7f0900a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_notification, "method 'onClick'");
    view7f090372 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.searchView = null;

    view7f0900a6.setOnClickListener(null);
    view7f0900a6 = null;
    view7f090372.setOnClickListener(null);
    view7f090372 = null;
  }
}
