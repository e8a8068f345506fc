/*
 * Connects a banner row holder to its views. The constructor finds the auto-scrolling pager and
 * the dot list inside the row view by id and stores both on the holder. unbind later drops both
 * references, so the holder's fields hold views only between those two calls.
 */
package com.dorritro.ictxuetang.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorritro.ictxuetang.R;

import pl.pzienowicz.autoscrollviewpager.AutoScrollViewPager;

public class HomeAdapter$BannerHolder_ViewBinding implements Unbinder {
  private HomeAdapter.BannerHolder target;

  @UiThread
  public HomeAdapter$BannerHolder_ViewBinding(HomeAdapter.BannerHolder target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", AutoScrollViewPager.class);
    target.spots = Utils.findRequiredViewAsType(source, R.id.spot_view, "field 'spots'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAdapter.BannerHolder target = this.target;
    // A second unbind reaches this check because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.spots = null;
  }
}
