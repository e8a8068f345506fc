/*
 * Connects NoticeDialog's annotated fields and click handlers to views found in a source view, and
 * undoes that connection on unbind. Both buttons route to the same target.onClick, which tells
 * them apart by id. unbind may run only once; a second call throws IllegalStateException. After
 * unbind, the dialog's bound fields are null.
 */
package com.dorritro.ictxuetang.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorritro.ictxuetang.R;

public class NoticeDialog_ViewBinding implements Unbinder {
  private NoticeDialog target;

  private View dialogSureView;
  private View dialogCancelView;

  public NoticeDialog_ViewBinding(NoticeDialog dialog) {
    // The one-argument form binds against the dialog window's decor view.
    this(dialog, dialog.getWindow().getDecorView());
  }

  public NoticeDialog_ViewBinding(final NoticeDialog target, View source) {
    this.target = target;
    // findRequiredView throws if the id is missing from the layout; the string names the field or
    // method in that error.
    target.lineView = Utils.findRequiredView(source, R.id.include_line, "field 'lineView'");
    View view;
    view = Utils.findRequiredView(source, R.id.dialog_sure, "method 'onClick'");
    dialogSureView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_cancel, "method 'onClick'");
    dialogCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The cancel and confirm views are bound twice: once for click handling and once as items 2
    // and 3 of the TextView list.
    target.tvList = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'tvList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.dialog_content, "field 'tvList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.dialog_cancel, "field 'tvList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.dialog_sure, "field 'tvList'", TextView.class));
  }

  @Override
  public void unbind() {
    NoticeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lineView = null;
    target.tvList = null;

    // Clearing the listeners drops the anonymous classes that hold the dialog.
    dialogSureView.setOnClickListener(null);
    dialogSureView = null;
    dialogCancelView.setOnClickListener(null);
    dialogCancelView = null;
  }
}
