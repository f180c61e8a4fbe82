/*
 * Finds each view under the given root with ButterKnife's Utils helpers, which require the id to
 * be present and, for fields, check the view's class. It then attaches one debouncing listener per
 * clickable id, and each listener passes the tapped view on so onClick can switch on its id.
 */
package com.syrator.scanning.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrator.scanning.R;
import com.syrator.scanning.view.TextviewTepy;

/**
 * Binds UserInfoActivity's texts and routes its four clickable ids to onClick; unbind undoes both.
 */
public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  private View[] clickViews;

  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextviewTepy.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextviewTepy.class);
    target.userVip = Utils.findRequiredViewAsType(source, R.id.user_vip, "field 'userVip'", TextviewTepy.class);
    // The order of these ids fixes the order of clickViews, which unbind walks to detach every
    // listener.
    int[] ids = {R.id.back_iv, R.id.back_ll, R.id.user_open_vip, R.id.user_logout};
    clickViews = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'onClick'");
      clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    // Copies target to a local so its fields can still be cleared after this.target is nulled to
    // mark the binding as released.
    UserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.userName = null;
    target.userVip = null;
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
