/*
 * Binds CourseListActivity's views from a root view and sends clicks on three views to the
 * activity's onClick, then undoes all of it in unbind. The constructor fills contentRV,
 * selectAllImage and sizeView, and keeps each clicked view in a field so unbind can detach its
 * listener.
 */
package com.dorritro.ictxuetang.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorritro.ictxuetang.R;

public class CourseListActivity_ViewBinding implements Unbinder {
  private CourseListActivity target;

  private View btnSelectAllView;

  private View btnConfirmView;

  private View tvSelectAllView;

  /**
   * With no root given, lookups start at the window's decor view, so the activity's content view
   * must already be set.
   */
  public CourseListActivity_ViewBinding(CourseListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CourseListActivity_ViewBinding(final CourseListActivity target, View source) {
    this.target = target;

    View view;
    target.contentRV = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'contentRV'", RecyclerView.class);
    // The select-all button is both a field and a click source, so it is found once as a plain
    // View and then cast; a missing id or wrong type fails here.
    view = Utils.findRequiredView(source, R.id.btn_select_all, "field 'selectAllImage' and method 'onClick'");
    target.selectAllImage = Utils.castView(view, R.id.btn_select_all, "field 'selectAllImage'", ImageView.class);
    btnSelectAllView = view;
    // The debounced listener drops a repeat tap that arrives before the first is handled; all
    // three views end in the one onClick, which must tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.sizeView = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'sizeView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_all, "method 'onClick'");
    tvSelectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CourseListActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentRV = null;
    target.selectAllImage = null;
    target.sizeView = null;

    btnSelectAllView.setOnClickListener(null);
    btnSelectAllView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    tvSelectAllView.setOnClickListener(null);
    tvSelectAllView = null;
  }
}
