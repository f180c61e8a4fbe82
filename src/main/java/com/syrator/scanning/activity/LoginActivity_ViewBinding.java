/*
 * Wires LoginActivity's login_wx view to its onClick method through a debouncing listener, and
 * keeps that view so unbind can detach it.
 */
package com.syrator.scanning.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrator.scanning.R;

/**
 * Routes login_wx to LoginActivity.onClick; unbind removes the listener.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View loginWxClick;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the activity's decor view as the root in which login_wx is looked up.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view = Utils.findRequiredView(source, R.id.login_wx, "method 'onClick'");
    loginWxClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    loginWxClick.setOnClickListener(null);
    loginWxClick = null;
  }
}
