/*
 * Connects OpeningVipActivity's annotated fields and click handler to the views under a given
 * root, and undoes that on unbind. The one-argument constructor uses the activity's window decor
 * view as the root. Each field is found by id, and the lookup fails with the quoted field
 * description if the view is absent or of the wrong type. The six clickable views also get a
 * listener that forwards to target.onClick, and they are kept in the ClickView fields so unbind
 * can detach those listeners. unbind nulls every bound field and listener, and a second call
 * throws IllegalStateException.
 */
package com.syrator.scanning.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrator.scanning.R;
import com.syrator.scanning.view.TextviewTepy;

import de.hdodenhof.circleimageview.CircleImageView;

public class OpeningVipActivity_ViewBinding implements Unbinder {
  private OpeningVipActivity target;

  /**
   * This field and the five below keep the clickable views, so unbind can detach their listeners
   * after clearing the activity's fields.
   */
  private View backIvClickView;

  private View backLlClickView;

  private View oneClickView;

  private View twoClickView;

  private View threeClickView;

  private View kaitongClickView;

  /**
   * The decor view holds the whole window content, so every id in the layout can be reached from
   * it.
   */
  public OpeningVipActivity_ViewBinding(OpeningVipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners can call target.onClick. They keep calling the
   * activity even after this.target is cleared, which is why unbind also removes the listeners.
   */
  public OpeningVipActivity_ViewBinding(final OpeningVipActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and the message names both the field and the
    // method that need it. castView then checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onClick'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backIvClickView = view;
    // DebouncingOnClickListener ignores further clicks on any such listener until the main thread
    // runs its re-enable post. A quick double tap therefore calls onClick once, which keeps
    // kaitong from sending two order requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_ll, "field 'backLl' and method 'onClick'");
    target.backLl = Utils.castView(view, R.id.back_ll, "field 'backLl'", LinearLayout.class);
    backLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handlers are found and type-checked in a single step.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextviewTepy.class);
    target.titleIv = Utils.findRequiredViewAsType(source, R.id.title_iv, "field 'titleIv'", ImageView.class);
    target.titleTvRight = Utils.findRequiredViewAsType(source, R.id.title_tv_right, "field 'titleTvRight'", TextviewTepy.class);
    target.vipHead = Utils.findRequiredViewAsType(source, R.id.vip_head, "field 'vipHead'", CircleImageView.class);
    target.vipPhone = Utils.findRequiredViewAsType(source, R.id.vip_phone, "field 'vipPhone'", TextviewTepy.class);
    target.vipItemJgYi = Utils.findRequiredViewAsType(source, R.id.vip_item_jg_yi, "field 'vipItemJgYi'", TextviewTepy.class);
    target.vipItemLxYi = Utils.findRequiredViewAsType(source, R.id.vip_item_lx_yi, "field 'vipItemLxYi'", TextviewTepy.class);
    view = Utils.findRequiredView(source, R.id.one, "field 'one' and method 'onClick'");
    target.one = Utils.castView(view, R.id.one, "field 'one'", LinearLayout.class);
    oneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vipItemJgEr = Utils.findRequiredViewAsType(source, R.id.vip_item_jg_er, "field 'vipItemJgEr'", TextviewTepy.class);
    target.vipItemLxEr = Utils.findRequiredViewAsType(source, R.id.vip_item_lx_er, "field 'vipItemLxEr'", TextviewTepy.class);
    view = Utils.findRequiredView(source, R.id.two, "field 'two' and method 'onClick'");
    target.two = Utils.castView(view, R.id.two, "field 'two'", LinearLayout.class);
    twoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vipItemJgSan = Utils.findRequiredViewAsType(source, R.id.vip_item_jg_san, "field 'vipItemJgSan'", TextviewTepy.class);
    target.vipItemLeSan = Utils.findRequiredViewAsType(source, R.id.vip_item_le_san, "field 'vipItemLeSan'", TextviewTepy.class);
    view = Utils.findRequiredView(source, R.id.three, "field 'three' and method 'onClick'");
    target.three = Utils.castView(view, R.id.three, "field 'three'", LinearLayout.class);
    threeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.PriceLl = Utils.findRequiredViewAsType(source, R.id.Price_ll, "field 'PriceLl'", LinearLayout.class);
    target.ckWeixin = Utils.findRequiredViewAsType(source, R.id.ck_weixin, "field 'ckWeixin'", CheckBox.class);
    target.ckZhifubao = Utils.findRequiredViewAsType(source, R.id.ck_zhifubao, "field 'ckZhifubao'", CheckBox.class);
    target.yixuan = Utils.findRequiredViewAsType(source, R.id.yixuan, "field 'yixuan'", TextviewTepy.class);
    view = Utils.findRequiredView(source, R.id.kaitong, "field 'kaitong' and method 'onClick'");
    target.kaitong = Utils.castView(view, R.id.kaitong, "field 'kaitong'", TextviewTepy.class);
    kaitongClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clearing runs in a fixed order: this.target first, so a second call throws, then the
   * activity's fields, then the listeners.
   */
  @Override
  public void unbind() {
    OpeningVipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.backLl = null;
    target.titleTv = null;
    target.titleIv = null;
    target.titleTvRight = null;
    target.vipHead = null;
    target.vipPhone = null;
    target.vipItemJgYi = null;
    target.vipItemLxYi = null;
    target.one = null;
    target.vipItemJgEr = null;
    target.vipItemLxEr = null;
    target.two = null;
    target.vipItemJgSan = null;
    target.vipItemLeSan = null;
    target.three = null;
    target.PriceLl = null;
    target.ckWeixin = null;
    target.ckZhifubao = null;
    target.yixuan = null;
    target.kaitong = null;

    // Removing each listener drops the view's captured reference to the activity.
    backIvClickView.setOnClickListener(null);
    backIvClickView = null;
    backLlClickView.setOnClickListener(null);
    backLlClickView = null;
    oneClickView.setOnClickListener(null);
    oneClickView = null;
    twoClickView.setOnClickListener(null);
    twoClickView = null;
    threeClickView.setOnClickListener(null);
    threeClickView = null;
    kaitongClickView.setOnClickListener(null);
    kaitongClickView = null;
  }
}
