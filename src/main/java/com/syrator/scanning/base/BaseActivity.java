/*
 * Base for the app's activities that runs a fixed setup sequence in onCreate and leaves content to
 * subclasses through four abstract hooks. The activity is registered with ActivityCollectorUtil on
 * create and removed on destroy. In between, onCreate styles the status bar, sets and scales the
 * layout, binds views with ButterKnife, and calls initData before initView. Resume and pause are
 * forwarded to the Umeng analytics agent.
 */
package com.syrator.scanning.base;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.syrator.scanning.utils.ActivityCollectorUtil;
import com.syrator.scanning.utils.StatusBarUtil;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

public abstract class BaseActivity extends FragmentActivity {

    public abstract int initLayout();//初始化布局

    public abstract int StatusBar();//初始化状态栏，为0-黑色字体，为1-白色字体

    public abstract void initData();//初始化网络数据请求

    public abstract void initView();//初始化UI界面

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCollectorUtil.addActivity(this);
        //隐藏状态栏
        StatusBarUtil.setTranslucentStatus(this);//真正的隐藏状态栏
        //设置状态栏
        StatusBarUtil.setStatusBarColor(this, Color.parseColor("#FAFAFA"));//设置状态栏的颜色
        //设置状态栏字体图标为深色
        StatusBarUtil.setImmersiveStatusBar(BaseActivity.this, false);//状态栏字体图标全屏设置为深色
        // Any non-zero StatusBar value selects mode 1; only 0 selects mode 3.
        if (StatusBar() != 0) {//白色字体
            StatusBarUtil.setStatusBarFontIconDark(BaseActivity.this, 1);//设置自定义状态栏
        } else {//黑色字体
            StatusBarUtil.setStatusBarFontIconDark(BaseActivity.this, 3);//设置自定义状态栏为亮色
        }

        // initLayout is called twice, so it must return the same id each time; returning 0 skips
        // setContentView and screen scaling, and ButterKnife then binds against an empty window.
        if (initLayout() != 0) {
            setContentView(initLayout());
            ScreenAdapterTools.getInstance().loadView(getWindow().getDecorView());//加载主界面
        }

        //butterknife
        ButterKnife.bind(this);
        //初始化网络数据请求
        initData();

        //初始化UI界面
        initView();
    }

    /**
     * Only the class of the passed activity is used; for example, passing a new FooActivity
     * instance starts a fresh FooActivity created by the system, not that object.
     */
    protected void startActivity(Activity activity) {
        Intent intent = new Intent(this, activity.getClass());
        startAct(intent);
    }

    protected void startActivity(Activity activity,Bundle bundle) {
        Intent intent = new Intent(this, activity.getClass());
        // The bundle's entries become the intent's extras, which the started activity reads
        // through getIntent.
        intent.putExtras(bundle);
        startAct(intent);
    }

    /**
     * Both overloads go through here into the framework's startActivity(Intent).
     */
    private void startAct(Intent intent) {
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //释放activity
        ActivityCollectorUtil.removeActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
