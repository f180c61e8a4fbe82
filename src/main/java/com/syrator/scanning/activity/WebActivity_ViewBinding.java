/*
 * Looks up WebActivity's back views, title and WebView in the root view, and attaches one shared
 * debouncing listener to both back views so either tap reaches onClick. The views stay referenced
 * until unbind, and calling unbind again afterwards throws.
 */
package com.syrator.scanning.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrator.scanning.R;
import com.syrator.scanning.view.TextviewTepy;

/**
 * Binds WebActivity's title and WebView; both back views go to onClick. unbind undoes this.
 */
public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  private View backIvClick, backLlClick;

  public WebActivity_ViewBinding(WebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebActivity_ViewBinding(final WebActivity target, View source) {
    this.target = target;

    // One listener instance serves both back views, because WebActivity.onClick finishes the
    // screen whichever view was tapped.
    DebouncingOnClickListener back = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    };
    backIvClick = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    backIvClick.setOnClickListener(back);
    backLlClick = Utils.findRequiredView(source, R.id.back_ll, "method 'onClick'");
    backLlClick.setOnClickListener(back);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextviewTepy.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    // The local copy keeps the target reachable for the field resets after this.target is nulled.
    WebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.webView = null;
    backIvClick.setOnClickListener(null);
    backIvClick = null;
    backLlClick.setOnClickListener(null);
    backLlClick = null;
  }
}
