/*
 * Connects a CompletedCacheAdapter.CompletedCacheViewHolder to its item view. The constructor
 * looks up the thumbnail ImageView and the title, content and size TextViews by id, type-checks
 * each one and stores it on the holder. unbind nulls those four fields and drops the holder, and
 * it throws if it is called a second time.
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

public class CompletedCacheAdapter$CompletedCacheViewHolder_ViewBinding implements Unbinder {
  private CompletedCacheAdapter.CompletedCacheViewHolder target;

  @UiThread
  public CompletedCacheAdapter$CompletedCacheViewHolder_ViewBinding(
      CompletedCacheAdapter.CompletedCacheViewHolder target, View source) {
    this.target = target;

    // If any of these ids is missing or has the wrong view class, binding throws an exception
    // whose message names the field.
    target.iconImage = Utils.findRequiredViewAsType(source, R.id.imgView, "field 'iconImage'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleView'", TextView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'contentView'", TextView.class);
    target.sizeView = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'sizeView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompletedCacheAdapter.CompletedCacheViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconImage = null;
    target.titleView = null;
    target.contentView = null;
    target.sizeView = null;
  }
}
