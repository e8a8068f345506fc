/*
 * Binds DownloadProgressActivity's list and two bottom buttons from a root view, sends clicks on
 * both buttons to the activity's single onClick, and releases everything in unbind. The same two
 * views also fill bottomViews, choose_all first and delete second, which is the order the activity
 * indexes by.
 */
package com.dorritro.ictxuetang.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorritro.ictxuetang.R;

public class DownloadProgressActivity_ViewBinding implements Unbinder {
  private DownloadProgressActivity target;

  private View chooseAllView;

  private View deleteView;

  /**
   * Uses the window's decor view as the root, so the content view must already be set.
   */
  public DownloadProgressActivity_ViewBinding(DownloadProgressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DownloadProgressActivity_ViewBinding(final DownloadProgressActivity target, View source) {
    this.target = target;

    View view;
    target.contentRV = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'contentRV'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.choose_all, "method 'onClick'");
    chooseAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete, "method 'onClick'");
    deleteView = view;
    // Debounced, so a repeat tap that arrives before the first is handled is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Built from a second lookup of the same two ids, so the list and the click fields refer to
    // the same views.
    target.bottomViews = Utils.listFilteringNull(
        Utils.<TextView>findRequiredViewAsType(source, R.id.choose_all, "field 'bottomViews'", TextView.class),
        Utils.<TextView>findRequiredViewAsType(source, R.id.delete, "field 'bottomViews'", TextView.class));
  }

  @Override
  public void unbind() {
    DownloadProgressActivity target = this.target;
    // Throws on a second call, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentRV = null;
    target.bottomViews = null;

    chooseAllView.setOnClickListener(null);
    chooseAllView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
