/*
 * Binds StudyFragment's views with ButterKnife. The constructor fills the fragment's chart, two
 * RecyclerViews, login prompt, pull-to-refresh layout, scroll view and three view lists. It points
 * five clickable views (courses, questions, discussions, btn_login, view_rank) at the fragment's
 * single onClick, which tells them apart by id. Only the clickable views are kept here, so unbind
 * can remove their listeners after nulling every field it set on the fragment. Every lookup is
 * required, so a layout missing any id fails during binding.
 */
package com.dorritro.ictxuetang.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.dorritro.ictxuetang.R;
import com.dorritro.ictxuetang.view.PtrClassicRefreshLayout;

public class StudyFragment_ViewBinding implements Unbinder {
  private StudyFragment target;

  private View coursesView;

  private View questionsView;

  private View discussionsView;

  private View btnLoginView;

  private View viewRankView;

  public StudyFragment_ViewBinding(final StudyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds and casts the view. It throws IllegalStateException if the
    // id is absent or the view is not a LineChart.
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", LineChart.class);
    target.recentRV = Utils.findRequiredViewAsType(source, R.id.rv_recent, "field 'recentRV'", RecyclerView.class);
    target.contentRV = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'contentRV'", RecyclerView.class);
    target.loginView = Utils.findRequiredView(source, R.id.view_need_login, "field 'loginView'");
    target.ptrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_home, "field 'ptrLayout'", PtrClassicRefreshLayout.class);
    target.rootScrollView = Utils.findRequiredViewAsType(source, R.id.scrollview_root, "field 'rootScrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.courses, "method 'onClick'");
    coursesView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, then hands the
    // view to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.questions, "method 'onClick'");
    questionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.discussions, "method 'onClick'");
    discussionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onClick'");
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_rank, "method 'onClick'");
    viewRankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // listFilteringNull builds a list of its arguments in order, leaving out nulls. The required
    // lookups never yield null, so descViews holds both views, the week view first and the total
    // view second.
    target.descViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tv_week_desc, "field 'descViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_total_desc, "field 'descViews'", TextView.class));
    // courses, questions and discussions are bound twice: as click targets above and as TextViews
    // here. In this order, index 0 of headerBtnList is courses and index 2 is discussions.
    target.headerBtnList = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.courses, "field 'headerBtnList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.questions, "field 'headerBtnList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.discussions, "field 'headerBtnList'", TextView.class));
    // The order is mins, days, hours, and that is the index order the fragment sees in
    // headerTextList.
    target.headerTextList = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tv_mins, "field 'headerTextList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'headerTextList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_hours, "field 'headerTextList'", TextView.class));
  }

  @Override
  public void unbind() {
    StudyFragment target = this.target;
    // Throws on a second call, because target is cleared first; the bindings can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chart = null;
    target.recentRV = null;
    target.contentRV = null;
    target.loginView = null;
    target.ptrLayout = null;
    target.rootScrollView = null;
    target.descViews = null;
    target.headerBtnList = null;
    target.headerTextList = null;

    // Removing the listeners drops the anonymous classes that hold the fragment, so these views no
    // longer reach it after unbind.
    coursesView.setOnClickListener(null);
    coursesView = null;
    questionsView.setOnClickListener(null);
    questionsView = null;
    discussionsView.setOnClickListener(null);
    discussionsView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    viewRankView.setOnClickListener(null);
    viewRankView = null;
  }
}
