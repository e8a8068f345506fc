/*
 * Wires the five text views of a QuestionAdapter question row into that holder's fields, and
 * clears them again later. The constructor looks up each view by id in the inflated row and fails
 * at once if a view is missing or has the wrong type. unbind drops every reference and can succeed
 * only once per binding object.
 */
package com.dorritro.ictxuetang.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorritro.ictxuetang.R;

public class QuestionAdapter$QuestionViewHolder_ViewBinding implements Unbinder {
  private QuestionAdapter.QuestionViewHolder target;

  @UiThread
  public QuestionAdapter$QuestionViewHolder_ViewBinding(QuestionAdapter.QuestionViewHolder target,
      View source) {
    // The target is kept so that unbind knows which holder to clear.
    this.target = target;

    target.flagView = Utils.findRequiredViewAsType(source, R.id.tv_flag, "field 'flagView'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleView'", TextView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'contentView'", TextView.class);
    target.likeView = Utils.findRequiredViewAsType(source, R.id.tv_love, "field 'likeView'", TextView.class);
    target.readView = Utils.findRequiredViewAsType(source, R.id.tv_read, "field 'readView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionAdapter.QuestionViewHolder target = this.target;
    // A second call finds target already null and throws, so each binding is released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flagView = null;
    target.titleView = null;
    target.contentView = null;
    target.likeView = null;
    target.readView = null;
  }
}
