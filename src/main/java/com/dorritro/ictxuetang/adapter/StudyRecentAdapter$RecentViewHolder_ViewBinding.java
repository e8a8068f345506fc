/*
 * Binds a recent-course row holder's four views from the inflated row and clears them again. The
 * constructor looks up each view by id and casts it, and fails if any one is missing. unbind nulls
 * the four fields and the stored holder so the views can be released. A second unbind call throws
 * because the holder reference is already gone.
 */
package com.dorritro.ictxuetang.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorritro.ictxuetang.R;
import com.dorritro.ictxuetang.view.RoundImageView;

public class StudyRecentAdapter$RecentViewHolder_ViewBinding implements Unbinder {
  private StudyRecentAdapter.RecentViewHolder target;

  public StudyRecentAdapter$RecentViewHolder_ViewBinding(StudyRecentAdapter.RecentViewHolder target,
      View source) {
    this.target = target;

    target.flagView = Utils.findRequiredViewAsType(source, R.id.tv_flag, "field 'flagView'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleView'", TextView.class);
    target.dateView = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'dateView'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_bg, "field 'imageView'", RoundImageView.class);
  }

  @Override
  public void unbind() {
    StudyRecentAdapter.RecentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flagView = null;
    target.titleView = null;
    target.dateView = null;
    target.imageView = null;
  }
}
