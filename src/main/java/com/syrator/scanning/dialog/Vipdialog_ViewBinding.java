/*
 * Binds Vipdialog's four TextviewTepy views. Three are clickable, with DebouncingOnClickListeners
 * that forward to target.onClick; tv_22 is only assigned to its field. Binding runs inside the
 * Vipdialog constructor before getAD, so tvVip and tv22 are already non-null when getAD hides
 * them. unbind nulls all four fields and removes the three listeners, and it can succeed only
 * once.
 */
package com.syrator.scanning.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrator.scanning.R;
import com.syrator.scanning.view.TextviewTepy;

public class Vipdialog_ViewBinding implements Unbinder {
  private Vipdialog target;

  private View tvVipView;

  private View tvGgView;

  private View tvFxView;

  /**
   * The decor view is the search root, which requires the dialog's layout to be set first.
   */
  public Vipdialog_ViewBinding(Vipdialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public Vipdialog_ViewBinding(final Vipdialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_vip, "field 'tvVip' and method 'onClick'");
    // castView throws with the given description if the element under tv_vip is not a
    // TextviewTepy.
    target.tvVip = Utils.castView(view, R.id.tv_vip, "field 'tvVip'", TextviewTepy.class);
    tvVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gg, "field 'tvGg' and method 'onClick'");
    target.tvGg = Utils.castView(view, R.id.tv_gg, "field 'tvGg'", TextviewTepy.class);
    tvGgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fx, "field 'tvFx' and method 'onClick'");
    target.tvFx = Utils.castView(view, R.id.tv_fx, "field 'tvFx'", TextviewTepy.class);
    tvFxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_22 gets no listener, so no view reference is kept for it and unbind only nulls the field.
    target.tv22 = Utils.findRequiredViewAsType(source, R.id.tv_22, "field 'tv22'", TextviewTepy.class);
  }

  @Override
  public void unbind() {
    Vipdialog target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVip = null;
    target.tvGg = null;
    target.tvFx = null;
    target.tv22 = null;

    // Each stored view loses its listener so it stops referencing the dialog.
    tvVipView.setOnClickListener(null);
    tvVipView = null;
    tvGgView.setOnClickListener(null);
    tvGgView = null;
    tvFxView.setOnClickListener(null);
    tvFxView = null;
  }
}
