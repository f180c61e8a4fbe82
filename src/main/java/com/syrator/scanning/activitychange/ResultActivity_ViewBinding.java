/*
 * Connects ResultActivity's annotated fields to views found by ID under a root view and routes
 * clicks on five of them to its onClick, then undoes all of it in unbind. The one-argument
 * constructor uses the window's decor view as that root, and each required lookup fails with the
 * quoted field description when the ID is missing or the view has the wrong type. The five
 * clickable views are kept in fields only so unbind can remove their listeners, and unbind may run
 * once, since a second call finds target already null and throws.
 */
package com.syrator.scanning.activitychange;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrator.scanning.R;
import com.syrator.scanning.view.TextviewTepy;

public class ResultActivity_ViewBinding implements Unbinder {
  private ResultActivity target;

  /**
   * Held only so unbind can detach the click listeners.
   */
  private View backIvClick, backLlClick, titleTvRightClick, tvNumberRedClick, tvSeeClick;

  public ResultActivity_ViewBinding(ResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ResultActivity_ViewBinding(ResultActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view is found, cast into the target field and given a
    // DebouncingOnClickListener, which drops rapid repeat clicks before forwarding the view to
    // target.onClick.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onClick'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backIvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_ll, "field 'backLl' and method 'onClick'");
    target.backLl = Utils.castView(view, R.id.back_ll, "field 'backLl'", LinearLayout.class);
    backLlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without a click handler are found and cast in one step.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextviewTepy.class);
    target.titleIv = Utils.findRequiredViewAsType(source, R.id.title_iv, "field 'titleIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.title_tv_right, "field 'titleTvRight' and method 'onClick'");
    target.titleTvRight = Utils.castView(view, R.id.title_tv_right, "field 'titleTvRight'", TextviewTepy.class);
    titleTvRightClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_number_red, "field 'tvNumberRed' and method 'onClick'");
    target.tvNumberRed = Utils.castView(view, R.id.tv_number_red, "field 'tvNumberRed'", TextView.class);
    tvNumberRedClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_see, "field 'tvSee' and method 'onClick'");
    target.tvSee = Utils.castView(view, R.id.tv_see, "field 'tvSee'", TextView.class);
    tvSeeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.lvResult = Utils.findRequiredViewAsType(source, R.id.lv_result, "field 'lvResult'", RecyclerView.class);
    target.rlResult = Utils.findRequiredViewAsType(source, R.id.rl_result, "field 'rlResult'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ResultActivity target = this.target;
    // Clearing target before anything else makes a second unbind throw instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.backLl = null;
    target.titleTv = null;
    target.titleIv = null;
    target.titleTvRight = null;
    target.tvNumber = null;
    target.tvNumberRed = null;
    target.tvSee = null;
    target.lvResult = null;
    target.rlResult = null;

    // Removing the listeners means the views no longer reach the activity through its onClick
    // handler.
    backIvClick.setOnClickListener(null);
    backIvClick = null;
    backLlClick.setOnClickListener(null);
    backLlClick = null;
    titleTvRightClick.setOnClickListener(null);
    titleTvRightClick = null;
    tvNumberRedClick.setOnClickListener(null);
    tvNumberRedClick = null;
    tvSeeClick.setOnClickListener(null);
    tvSeeClick = null;
  }
}
