/*
 * Binds FlishDialog's title label and its two buttons. The title is found and cast in one step and
 * gets no listener, so only the two button views are kept here for unbind. Each button gets a
 * DebouncingOnClickListener that forwards to target.onClick. unbind nulls the dialog fields and
 * removes both listeners, and it can succeed only once.
 */
package com.syrator.scanning.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrator.scanning.R;

public class FlishDialog_ViewBinding implements Unbinder {
  private FlishDialog target;

  private View dialogTvQdView;

  private View dialogTvQxView;

  /**
   * Searches the dialog's decor view, so FlishDialog must have set its content view before
   * binding.
   */
  public FlishDialog_ViewBinding(FlishDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public FlishDialog_ViewBinding(final FlishDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with this description if dialog_tv_title is missing or is not
    // a TextView.
    target.dialogTvTitle = Utils.findRequiredViewAsType(source, R.id.dialog_tv_title, "field 'dialogTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dialog_tv_qd, "field 'dialogTvQd' and method 'onClick'");
    target.dialogTvQd = Utils.castView(view, R.id.dialog_tv_qd, "field 'dialogTvQd'", TextView.class);
    dialogTvQdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_tv_qx, "field 'dialogTvQx' and method 'onClick'");
    target.dialogTvQx = Utils.castView(view, R.id.dialog_tv_qx, "field 'dialogTvQx'", TextView.class);
    dialogTvQxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FlishDialog target = this.target;
    // Clearing target first turns a repeated unbind into an exception rather than a second pass
    // over nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogTvTitle = null;
    target.dialogTvQd = null;
    target.dialogTvQx = null;

    // Only the two clickable views carry listeners, so the title needs no cleanup beyond nulling
    // its field.
    dialogTvQdView.setOnClickListener(null);
    dialogTvQdView = null;
    dialogTvQxView.setOnClickListener(null);
    dialogTvQxView = null;
  }
}
