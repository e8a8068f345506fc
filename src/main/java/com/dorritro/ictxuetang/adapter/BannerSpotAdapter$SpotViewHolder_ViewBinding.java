/*
 * Binds the spot view of a BannerSpotAdapter.SpotViewHolder by looking up R.id.spot in the given
 * item view, and unbind clears that field and releases the holder.
 */
package com.dorritro.ictxuetang.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorritro.ictxuetang.R;

public class BannerSpotAdapter$SpotViewHolder_ViewBinding implements Unbinder {
  private BannerSpotAdapter.SpotViewHolder target;

  @UiThread
  public BannerSpotAdapter$SpotViewHolder_ViewBinding(BannerSpotAdapter.SpotViewHolder target,
      View source) {
    this.target = target;

    target.spot = Utils.findRequiredView(source, R.id.spot, "field 'spot'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BannerSpotAdapter.SpotViewHolder target = this.target;
    // A second unbind call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spot = null;
  }
}
