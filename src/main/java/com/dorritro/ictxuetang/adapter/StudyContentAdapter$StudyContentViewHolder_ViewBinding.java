/*
 * Binds the views of a StudyContentAdapter course row to that holder's fields: flag, content,
 * progress bar, progress text, thumbnail and title. It also binds the three status views as one
 * list. Every lookup is required and type-checked, so a layout missing any id fails when the
 * holder is created. unbind nulls all the fields and can run only once.
 */
package com.dorritro.ictxuetang.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorritro.ictxuetang.R;

public class StudyContentAdapter$StudyContentViewHolder_ViewBinding implements Unbinder {
  private StudyContentAdapter.StudyContentViewHolder target;

  @UiThread
  public StudyContentAdapter$StudyContentViewHolder_ViewBinding(
      StudyContentAdapter.StudyContentViewHolder target, View source) {
    this.target = target;

    target.flagView = Utils.findRequiredViewAsType(source, R.id.tv_flag, "field 'flagView'", TextView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'contentView'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'progressBar'", ProgressBar.class);
    target.progressView = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'progressView'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imgview, "field 'imageView'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleView'", TextView.class);
    // Each of the three lookups is required and so never yields null. The list therefore holds
    // normal, in live and waiting in that order, which StudyContentAdapter addresses as indices 0,
    // 1 and 2.
    target.statusViews = Utils.listFilteringNull(Utils.findRequiredView(source, R.id.view_normal, "field 'statusViews'"),
        Utils.findRequiredView(source, R.id.view_in_live, "field 'statusViews'"),
        Utils.findRequiredView(source, R.id.view_wait_live, "field 'statusViews'"));
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyContentAdapter.StudyContentViewHolder target = this.target;
    // Guards against a second unbind; the first call sets target to null, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flagView = null;
    target.contentView = null;
    target.progressBar = null;
    target.progressView = null;
    target.imageView = null;
    target.titleView = null;
    target.statusViews = null;
  }
}
