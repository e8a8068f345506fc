/*
 * Connects CourseDetailActivity to its layout. The constructor resolves each required view by id
 * under the root and stores it in the activity's fields. It attaches debouncing click listeners to
 * eight views, all forwarding to the activity's one onClick, which tells them apart by view id.
 * The three purchase labels are both click targets and members of the buyViews list, and the save
 * label forms the saves list. unbind must run only once; it nulls the activity's fields and
 * detaches every listener, using private references kept for views that are bound only for clicks.
 */
package com.dorritro.ictxuetang.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dorritro.ictxuetang.R;
import com.dorritro.ictxuetang.custom.MyJZVD;

public class CourseDetailActivity_ViewBinding implements Unbinder {
  private CourseDetailActivity target;

  private View imageSaveView;

  private View viewShareView;

  private View btnBackView;

  private View imageShareView;

  private View tvBuyView;

  private View tvVipRegisterView;

  private View tvIbuyView;

  private View viewDownloadView;

  public CourseDetailActivity_ViewBinding(CourseDetailActivity target) {
    // The window's decor view is used as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public CourseDetailActivity_ViewBinding(final CourseDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view is of another type, so the
    // layout must contain all of these views.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.view_video, "field 'videoView'", MyJZVD.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager2.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.layout_tab, "field 'tabLayout'", TabLayout.class);
    target.videoViewBg = Utils.findRequiredView(source, R.id.view_video_bg, "field 'videoViewBg'");
    target.bgImageView = Utils.findRequiredViewAsType(source, R.id.image_bg, "field 'bgImageView'", ImageView.class);
    target.bottomView = Utils.findRequiredView(source, R.id.view_bottombar, "field 'bottomView'");
    target.priceView = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'priceView'", TextView.class);
    target.buyNumView = Utils.findRequiredViewAsType(source, R.id.tv_buy_num, "field 'buyNumView'", TextView.class);
    // The save icon is looked up once and then used both as the saveImageView field and as a click
    // target.
    view = Utils.findRequiredView(source, R.id.image_save, "field 'saveImageView' and method 'onClick'");
    target.saveImageView = Utils.castView(view, R.id.image_save, "field 'saveImageView'", ImageView.class);
    imageSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Share, back, both purchase buttons, the register label and download have no activity field;
    // only the private reference kept here lets unbind detach their listeners.
    view = Utils.findRequiredView(source, R.id.view_share, "method 'onClick'");
    viewShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_share, "method 'onClick'");
    imageShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy, "method 'onClick'");
    tvBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vip_register, "method 'onClick'");
    tvVipRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ibuy, "method 'onClick'");
    tvIbuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_download, "method 'onClick'");
    viewDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The same three purchase views registered for clicks above are looked up again and grouped,
    // so the activity can handle them as one set.
    target.buyViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'buyViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_vip_register, "field 'buyViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_ibuy, "field 'buyViews'", TextView.class));
    // A list with the single save label.
    target.saves = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.video_save, "field 'saves'", TextView.class));
  }

  @Override
  public void unbind() {
    CourseDetailActivity target = this.target;
    // Guards against a repeated unbind once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
    target.viewPager = null;
    target.tabLayout = null;
    target.videoViewBg = null;
    target.bgImageView = null;
    target.bottomView = null;
    target.priceView = null;
    target.buyNumView = null;
    target.saveImageView = null;
    target.buyViews = null;
    target.saves = null;

    // Listeners are removed through the kept references before they are cleared, so the views no
    // longer call into the released activity.
    imageSaveView.setOnClickListener(null);
    imageSaveView = null;
    viewShareView.setOnClickListener(null);
    viewShareView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    imageShareView.setOnClickListener(null);
    imageShareView = null;
    tvBuyView.setOnClickListener(null);
    tvBuyView = null;
    tvVipRegisterView.setOnClickListener(null);
    tvVipRegisterView = null;
    tvIbuyView.setOnClickListener(null);
    tvIbuyView = null;
    viewDownloadView.setOnClickListener(null);
    viewDownloadView = null;
  }
}
