/*
 * Connects LaunchActivity's views and click handling. The constructor finds each required view in
 * the source view, casts it into the activity's field and, for the five clickable ids, installs a
 * debouncing listener that forwards to onClick. unbind reverses this by clearing the target, its
 * fields and the listeners, and it can run only once.
 */
package com.syrator.scanning.activitychange;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.liys.view.WaterWaveProView;
import com.syrator.scanning.R;
import com.syrator.scanning.view.TextviewTepy;
import com.syrator.scanning.view.sxt.AutoScrollRecyclerView;
import com.syrator.scanning.view.sxt.RadarView;

public class LaunchActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards means the bindings are cleared.
   */
  private LaunchActivity target;

  /**
   * View references kept apart from the activity's fields so unbind can detach the listeners after
   * those fields are nulled.
   */
  private View radarviewView;

  private View ipLvView;

  private View tvStartView;

  private View starCanRlView;

  private View lllView;

  @UiThread
  public LaunchActivity_ViewBinding(LaunchActivity target) {
    // The one-argument form uses the activity window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LaunchActivity_ViewBinding(final LaunchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the message names both the field and the
    // method that need it.
    view = Utils.findRequiredView(source, R.id.radarview, "field 'radarview' and method 'onClick'");
    target.radarview = Utils.castView(view, R.id.radarview, "field 'radarview'", RadarView.class);
    radarviewView = view;
    // The debouncing listener ignores repeat clicks until the main thread re-enables it, so a
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ip_lv, "field 'ipLv' and method 'onClick'");
    target.ipLv = Utils.castView(view, R.id.ip_lv, "field 'ipLv'", AutoScrollRecyclerView.class);
    ipLvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'tvStart' and method 'onClick'");
    target.tvStart = Utils.castView(view, R.id.tv_start, "field 'tvStart'", TextviewTepy.class);
    tvStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.star_can_rl, "field 'starCanRl' and method 'onClick'");
    target.starCanRl = Utils.castView(view, R.id.star_can_rl, "field 'starCanRl'", RelativeLayout.class);
    starCanRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lll, "field 'lll' and method 'onClick'");
    target.lll = Utils.castView(view, R.id.lll, "field 'lll'", RelativeLayout.class);
    lllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // av is only looked up and cast; it gets no click listener.
    target.av = Utils.findRequiredViewAsType(source, R.id.av, "field 'av'", WaterWaveProView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LaunchActivity target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radarview = null;
    target.ipLv = null;
    target.tvStart = null;
    target.starCanRl = null;
    target.lll = null;
    target.av = null;

    // Clearing the listeners drops the anonymous classes that hold the target.
    radarviewView.setOnClickListener(null);
    radarviewView = null;
    ipLvView.setOnClickListener(null);
    ipLvView = null;
    tvStartView.setOnClickListener(null);
    tvStartView = null;
    starCanRlView.setOnClickListener(null);
    starCanRlView = null;
    lllView.setOnClickListener(null);
    lllView = null;
  }
}
