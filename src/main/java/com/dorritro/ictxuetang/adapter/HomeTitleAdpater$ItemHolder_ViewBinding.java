/*
 * Connects a title cell holder to its image and label. The constructor finds both in the cell view
 * by id and stores them on the holder, and unbind clears both fields and the holder reference.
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

public class HomeTitleAdpater$ItemHolder_ViewBinding implements Unbinder {
  private HomeTitleAdpater.ItemHolder target;

  @UiThread
  public HomeTitleAdpater$ItemHolder_ViewBinding(HomeTitleAdpater.ItemHolder target,
      View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.img, "field 'imageView'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.label, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeTitleAdpater.ItemHolder target = this.target;
    // A repeat call finds target already cleared by the first call and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.textView = null;
  }
}
