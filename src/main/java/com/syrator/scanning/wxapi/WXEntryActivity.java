/*
 * Receives WeChat's sign-in answer. MyApplication.iwxapi parses the incoming intent and calls
 * onReq or onResp; when handleIntent returns false the activity simply finishes. A successful
 * SendAuth code is posted to api/wxLogin. On code 200 the data is parsed into a UserInfo and
 * passed to the application's login callback; otherwise the server message is toasted. The
 * activity stays open until the server answers.
 */
package com.syrator.scanning.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.syrator.scanning.application.MyApplication;
import com.syrator.scanning.http.HttpUtils;
import com.syrator.scanning.model.UserInfo;
import com.syrator.scanning.utils.ToastUtils;

import java.util.HashMap;

/**
 * WeChat answers the sign-in request here; the code is traded at the server for the user.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!MyApplication.iwxapi.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent() pointing at the latest response when an existing instance is reused.
        setIntent(intent);
        if (!MyApplication.iwxapi.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Requests coming from WeChat are not handled; the screen just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Cancelled or refused sign-in only closes this screen.
        if (!(baseResp instanceof SendAuth.Resp) || baseResp.errCode != BaseResp.ErrCode.ERR_OK) {
            finish();
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("code", ((SendAuth.Resp) baseResp).code);
        HttpUtils.getInstance().POST("api/wxLogin", map, new HttpUtils.CallBack() {
            @Override
            public void onCallback(int code, String msg, Object data) {
                if (code == 200) {
                    // The data is parsed from its toString() form, so it must be the JSON of a
                    // UserInfo.
                    UserInfo userInfo = new Gson().fromJson(data.toString(), UserInfo.class);
                    // With no callback registered, the parsed user is dropped.
                    if (MyApplication.getInstance().callback != null) {
                        MyApplication.getInstance().callback.onLoginSuccess(userInfo);
                    }
                } else {
                    ToastUtils.showCenter(msg);
                }
                // Finishes on both outcomes, and only after the reply; isFinishing therefore marks
                // the end of the round trip.
                finish();
            }
        });
    }
}
