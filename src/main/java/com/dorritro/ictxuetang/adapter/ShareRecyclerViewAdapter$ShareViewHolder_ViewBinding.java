/*
 * Connects the icon image and the name text of a ShareRecyclerViewAdapter row to that holder's
 * fields, and clears them later. Each lookup is required and type-checked against the inflated
 * row. unbind nulls both fields and may be called only once per binding object.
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

public class ShareRecyclerViewAdapter$ShareViewHolder_ViewBinding implements Unbinder {
  private ShareRecyclerViewAdapter.ShareViewHolder target;

  @UiThread
  public ShareRecyclerViewAdapter$ShareViewHolder_ViewBinding(
      ShareRecyclerViewAdapter.ShareViewHolder target, View source) {
    this.target = target;

    target.iconImageView = Utils.findRequiredViewAsType(source, R.id.image_icon, "field 'iconImageView'", ImageView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareRecyclerViewAdapter.ShareViewHolder target = this.target;
    // A repeated unbind finds target already cleared and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconImageView = null;
    target.nameText = null;
  }
}
