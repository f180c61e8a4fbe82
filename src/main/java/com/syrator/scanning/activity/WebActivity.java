package com.syrator.scanning.activity;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.OnClick;

import com.syrator.scanning.R;
import com.syrator.scanning.base.BaseActivity;
import com.syrator.scanning.view.TextviewTepy;

/**
 * Shows the page in the "url" extra under the "title" extra (用户协议、隐私政策).
 */
public class WebActivity extends BaseActivity {
    @BindView(R.id.title_tv)
    TextviewTepy titleTv;
    @BindView(R.id.web_view)
    WebView webView;

    @Override
    public int initLayout() {
        return R.layout.activity_web;
    }

    @Override
    public int StatusBar() {
        return 0;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        titleTv.setText(getIntent().getStringExtra("title"));
        // Links open inside this WebView rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @OnClick({R.id.back_iv, R.id.back_ll})
    public void onClick(View view) {
        finish();
    }
}
