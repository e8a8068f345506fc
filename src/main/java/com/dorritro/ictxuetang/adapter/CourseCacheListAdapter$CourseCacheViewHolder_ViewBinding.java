/*
 * Connects a CourseCacheListAdapter.CourseCacheViewHolder to its item view. It looks up the state
 * ImageView and the type and title TextViews by id, checks their classes and assigns them to the
 * holder. unbind nulls all three fields and releases the holder, and a repeated unbind throws
 * IllegalStateException.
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

public class CourseCacheListAdapter$CourseCacheViewHolder_ViewBinding implements Unbinder {
  private CourseCacheListAdapter.CourseCacheViewHolder target;

  @UiThread
  public CourseCacheListAdapter$CourseCacheViewHolder_ViewBinding(
      CourseCacheListAdapter.CourseCacheViewHolder target, View source) {
    this.target = target;

    // A missing id or a mismatched view class makes this throw, and the message names the field
    // being bound.
    target.stateImgView = Utils.findRequiredViewAsType(source, R.id.image_state, "field 'stateImgView'", ImageView.class);
    target.typeView = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'typeView'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseCacheListAdapter.CourseCacheViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stateImgView = null;
    target.typeView = null;
    target.titleView = null;
  }
}
