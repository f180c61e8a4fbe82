/*
 * Application subclass that sets up process-wide services once at startup and exposes them through
 * static members. onCreate first stores the singleton, then initialises Hawk storage, screen
 * adaptation, the Sugar database and the utility library, turns logging off, and registers with
 * the WeChat SDK using appID. The ad SDK is not started there; ThreePartyInitialization must be
 * called separately. A video proxy cache server is created on the first getProxy call and reused
 * afterwards.
 */
package com.syrator.scanning.application;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.danikula.videocache.HttpProxyCacheServer;
import com.orhanobut.hawk.Hawk;
import com.orm.SugarContext;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.syrator.scanning.config.TTAdManagerHolder;
import com.syrator.scanning.model.UserInfo;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

public class MyApplication extends Application {

    //微信
    public static IWXAPI iwxapi; //微信
    private String appID = "YOUR_WX_APP_ID";

    private static MyApplication instance;
    private HttpProxyCacheServer proxy;

    public static String appKey = "YOUR_APP_KEY";
    public static String appSecretKey = "YOUR_APP_SECRET_KEY";

    public static String str = "YOUR_CODE";

    public static String UUID = "MIIEvQIBADANBgk";


    /**
     * Returns null until onCreate has run.
     */
    public static MyApplication getInstance(){
        return instance;
    }

    /**
     * A single listener for third-party login results; setCallback replaces any earlier one, and
     * it stays null until set.
     */
    public OtherLoginCallback callback;

    //第三方登录回调
    public interface OtherLoginCallback {
        void onLoginSuccess(UserInfo wxInfo);
    }

    public void setCallback(OtherLoginCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Assigned before the SDK setup so getInstance already works while the calls below run.
        instance=MyApplication.this;
        Hawk.init(this)
                .build();

        //初始化自适应屏幕适配
        ScreenAdapterTools.init(this);
        SugarContext.init(this);//本地数据库
        Utils.init(this);//Utils

        LogUtils.getConfig().setLogSwitch(false).setLogHeadSwitch(false).setBorderSwitch(false);//Log日志

        // iwxapi is static and assigned only here, so it is null before onCreate; it is registered
        // under the same appID it was created with.
        iwxapi = WXAPIFactory.createWXAPI(MyApplication.this, appID);
        iwxapi.registerApp(appID);
    }

    public void ThreePartyInitialization(){

        //初始化TTAdSdk
        TTAdManagerHolder.init(this);


    }

    public static String getUUID() {
        return UUID;
    }

    public static void setUUID(String UUID) {
        MyApplication.UUID = UUID;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // attachBaseContext runs before onCreate, so classes from secondary dex files can be
        // loaded before any of the initialisation there.
        MultiDex.install(base);
    }

    //缓存视频
    public static HttpProxyCacheServer getProxy(Context context) {
        // Casts the application context, so this works only when MyApplication is the app's
        // Application class.
        MyApplication app = (MyApplication) context.getApplicationContext();
        // The first call builds the proxy and stores it in the field; later calls return that same
        // instance.
        return app.proxy == null ? (app.proxy = app.newProxy()) : app.proxy;
    }

    private HttpProxyCacheServer newProxy() {
        return new HttpProxyCacheServer(this);
    }
}
