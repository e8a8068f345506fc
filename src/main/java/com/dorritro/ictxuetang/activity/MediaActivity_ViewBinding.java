/*
 * Binds MediaActivity's videoView field to the view_video view, found under the window's decor
 * view unless another root is given; unbind clears that field and throws if the bindings were
 * already cleared.
 */
package com.dorritro.ictxuetang.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorritro.ictxuetang.R;
import com.dorritro.ictxuetang.custom.MyJZVD;

public class MediaActivity_ViewBinding implements Unbinder {
  private MediaActivity target;

  public MediaActivity_ViewBinding(MediaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MediaActivity_ViewBinding(MediaActivity target, View source) {
    this.target = target;

    target.videoView = Utils.findRequiredViewAsType(source, R.id.view_video, "field 'videoView'", MyJZVD.class);
  }

  @Override
  public void unbind() {
    MediaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
  }
}
