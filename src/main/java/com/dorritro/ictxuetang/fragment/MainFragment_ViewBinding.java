/*
 * Binds MainFragment's rootRecycler field to its view and clears it on unbind. unbind may run only
 * once; a second call throws IllegalStateException.
 */
package com.dorritro.ictxuetang.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorritro.ictxuetang.R;

public class MainFragment_ViewBinding implements Unbinder {
  private MainFragment target;

  public MainFragment_ViewBinding(MainFragment target, View source) {
    this.target = target;

    // Throws if the layout has no rootRecycler view or if that view is not a RecyclerView.
    target.rootRecycler = Utils.findRequiredViewAsType(source, R.id.rootRecycler, "field 'rootRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootRecycler = null;
  }
}
