/*
 * Connects a CacheListAdapter.CacheListViewHolder to its item view. The constructor finds four
 * required child views by id, checks each against its expected widget class and assigns it to the
 * holder's field. unbind nulls those fields and releases the holder, so it can run only once.
 */
package com.dorritro.ictxuetang.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorritro.ictxuetang.R;

public class CacheListAdapter$CacheListViewHolder_ViewBinding implements Unbinder {
  private CacheListAdapter.CacheListViewHolder target;

  @UiThread
  public CacheListAdapter$CacheListViewHolder_ViewBinding(
      CacheListAdapter.CacheListViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing from the
    // item view or the view is not of the given class.
    target.stateImgView = Utils.findRequiredViewAsType(source, R.id.image_state, "field 'stateImgView'", ImageView.class);
    target.typeView = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'typeView'", TextView.class);
    target.contentTV = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'contentTV'", TextView.class);
    target.sizeTV = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'sizeTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CacheListAdapter.CacheListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stateImgView = null;
    target.typeView = null;
    target.contentTV = null;
    target.sizeTV = null;
  }
}
