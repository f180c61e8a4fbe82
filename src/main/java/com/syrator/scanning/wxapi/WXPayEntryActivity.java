/*
 * Receives WeChat's payment result in the same way as the sign-in entry: iwxapi dispatches the
 * intent, and the activity finishes when handleIntent returns false. A successful pay response
 * posts the string "wechat_pay_succeed" on the default EventBus for whichever subscriber listens.
 * Every response closes the activity.
 */
package com.syrator.scanning.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.syrator.scanning.application.MyApplication;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat answers the pay request here; a paid order closes OpeningVipActivity.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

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
        setIntent(intent);
        if (!MyApplication.iwxapi.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Cancelled or failed payments, and responses of any other type, post nothing.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().post("wechat_pay_succeed");
        }
        finish();
    }
}
