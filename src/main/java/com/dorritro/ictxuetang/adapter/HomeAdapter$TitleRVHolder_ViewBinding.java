/*
 * Connects the title-row holder to its horizontal list: the constructor finds the list by id and
 * stores it on the holder, and unbind clears it again, throwing if called twice.
 */
package com.dorritro.ictxuetang.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorritro.ictxuetang.R;

public class HomeAdapter$TitleRVHolder_ViewBinding implements Unbinder {
  private HomeAdapter.TitleRVHolder target;

  @UiThread
  public HomeAdapter$TitleRVHolder_ViewBinding(HomeAdapter.TitleRVHolder target, View source) {
    this.target = target;

    // Fails at once with an exception naming the field if the row view has no such list.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_title, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAdapter.TitleRVHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
