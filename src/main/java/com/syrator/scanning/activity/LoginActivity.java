/*
 * Runs the WeChat login. Tapping login_wx registers a callback on MyApplication, then sends an
 * auth request through the shared MyApplication.iwxapi object. When the callback fires, it stores
 * the user and a login flag in Hawk, opens LaunchActivity and closes this screen.
 */
package com.syrator.scanning.activity;

import android.content.Intent;

import butterknife.OnClick;

import com.orhanobut.hawk.Hawk;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.syrator.scanning.R;
import com.syrator.scanning.activitychange.LaunchActivity;
import com.syrator.scanning.application.MyApplication;
import com.syrator.scanning.base.BaseActivity;
import com.syrator.scanning.model.UserInfo;

/**
 * 微信登录页面
 */
public class LoginActivity extends BaseActivity {

    @Override
    public int initLayout() {
        return R.layout.activity_login;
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

    }

    @OnClick(R.id.login_wx)
    public void onClick() {
        // WXEntryActivity calls this back once the server has traded WeChat's code for the user.
        MyApplication.getInstance().setCallback(new MyApplication.OtherLoginCallback() {
            @Override
            public void onLoginSuccess(UserInfo wxInfo) {
                // UserInfoActivity reads this same "userInfo" key back, and logout deletes it
                // together with "islogin".
                Hawk.put("userInfo", wxInfo);
                Hawk.put("islogin", "1");
                startActivity(new Intent(LoginActivity.this, LaunchActivity.class));
                finish();
            }
        });
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wx_login";
        MyApplication.iwxapi.sendReq(req);
    }
}
