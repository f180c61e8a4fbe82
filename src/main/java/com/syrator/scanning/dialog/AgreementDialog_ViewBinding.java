/*
 * Connects AgreementDialog's four labels to its fields and click handler, and undoes that on
 * unbind. The constructor looks up each id in the source view, casts it to TextView, and stores it
 * both in the dialog field and in a private field here. It then installs a
 * DebouncingOnClickListener that forwards the clicked view to target.onClick, where the view's id
 * selects the case. unbind clears the dialog fields and the listeners, and can succeed only once
 * per instance.
 */
package com.syrator.scanning.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrator.scanning.R;

public class AgreementDialog_ViewBinding implements Unbinder {
  private AgreementDialog target;

  private View yonghuxieyiView;

  private View yinsizhengceView;

  private View tongyiView;

  private View butongyiView;

  /**
   * Uses the dialog's decor view as the search root, so the content view must already be set when
   * this runs.
   */
  public AgreementDialog_ViewBinding(AgreementDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public AgreementDialog_ViewBinding(final AgreementDialog target, View source) {
    this.target = target;

    View view;
    // The description string is used in the exception message if the id is missing from the layout
    // or the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.yonghuxieyi, "field 'yonghuxieyi' and method 'onClick'");
    target.yonghuxieyi = Utils.castView(view, R.id.yonghuxieyi, "field 'yonghuxieyi'", TextView.class);
    yonghuxieyiView = view;
    // The debouncing listener suppresses repeated clicks in quick succession, so a double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yinsizhengce, "field 'yinsizhengce' and method 'onClick'");
    target.yinsizhengce = Utils.castView(view, R.id.yinsizhengce, "field 'yinsizhengce'", TextView.class);
    yinsizhengceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tongyi, "field 'tongyi' and method 'onClick'");
    target.tongyi = Utils.castView(view, R.id.tongyi, "field 'tongyi'", TextView.class);
    tongyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.butongyi, "field 'butongyi' and method 'onClick'");
    target.butongyi = Utils.castView(view, R.id.butongyi, "field 'butongyi'", TextView.class);
    butongyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is cleared before anything else, so a second call finds null and throws instead of
    // clearing twice.
    AgreementDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yonghuxieyi = null;
    target.yinsizhengce = null;
    target.tongyi = null;
    target.butongyi = null;

    // Removing each listener drops the anonymous class that holds a reference back to the dialog;
    // the stored views exist so these listeners can be reached here.
    yonghuxieyiView.setOnClickListener(null);
    yonghuxieyiView = null;
    yinsizhengceView.setOnClickListener(null);
    yinsizhengceView = null;
    tongyiView.setOnClickListener(null);
    tongyiView = null;
    butongyiView.setOnClickListener(null);
    butongyiView = null;
  }
}
