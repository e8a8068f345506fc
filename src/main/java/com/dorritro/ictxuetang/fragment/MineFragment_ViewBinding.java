/*
 * Connects a MineFragment to its inflated layout. The constructor looks up the views, assigns them
 * to the fragment's fields and sends clicks on nine views to target.onClick; unbind reverses all
 * of it. Every lookup is required, so a missing id throws while binding, and unbind may run only
 * once.
 */
package com.dorritro.ictxuetang.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorritro.ictxuetang.R;
import com.dorritro.ictxuetang.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds MineFragment: the user views and the menu entries, all routed into onClick.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Each id here gets the same click listener, so a view handled in onClick needs its id in this
   * array.
   */
  private static final int[] CLICK_IDS = {R.id.view_account, R.id.view_save, R.id.view_login, R.id.view_order,
      R.id.view_vip, R.id.view_about, R.id.btn_alert, R.id.view_feedback, R.id.view_track};

  private MineFragment target;

  /**
   * Kept so unbind can remove the listeners from exactly the views that received them.
   */
  private final List<View> clickViews = new ArrayList<>();

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    target.iconImage = Utils.findRequiredViewAsType(source, R.id.profile_icon, "field 'iconImage'", CircleImageView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameView'", TextView.class);
    target.descTextView = Utils.findRequiredViewAsType(source, R.id.tv_personal_desc, "field 'descTextView'", TextView.class);
    // Both TextViews go into one list, in this order.
    target.memberList = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.member_info, "field 'memberList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.view_member_intro, "field 'memberList'", TextView.class));
    // The debouncing listener ignores taps that follow another one too quickly.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    };
    for (int id : CLICK_IDS) {
      View view = Utils.findRequiredView(source, id, "method 'onClick'");
      view.setOnClickListener(click);
      clickViews.add(view);
    }
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconImage = null;
    target.nameView = null;
    target.descTextView = null;
    target.memberList = null;

    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews.clear();
  }
}
