/*
 * Connects a download row holder to its five views. The constructor finds the title, status and
 * size labels, the selection mark and the progress bar by id and stores them on the holder. unbind
 * clears all five fields and the holder reference.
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

public class ProgressAdapter$ProgressViewHolder_ViewBinding implements Unbinder {
  private ProgressAdapter.ProgressViewHolder target;

  @UiThread
  public ProgressAdapter$ProgressViewHolder_ViewBinding(ProgressAdapter.ProgressViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws during construction, naming the field, if the row view lacks that id or
    // the view has another type.
    target.headText = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'headText'", TextView.class);
    target.statusText = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'statusText'", TextView.class);
    target.sizeText = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'sizeText'", TextView.class);
    target.selectionImage = Utils.findRequiredViewAsType(source, R.id.image_selected, "field 'selectionImage'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.pb_download, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Taking the reference first and then clearing it makes a second unbind throw instead of
    // clearing the fields again.
    ProgressAdapter.ProgressViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headText = null;
    target.statusText = null;
    target.sizeText = null;
    target.selectionImage = null;
    target.progressBar = null;
  }
}
