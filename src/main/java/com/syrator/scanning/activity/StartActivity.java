/*
 * Splash screen that decides where the app goes at launch. On the first run (no "one" key in Hawk)
 * it shows AgreementDialog and stores the key when tongyi runs. After that, and on later runs,
 * RequestAd sets up the third-party SDKs and asks the server whether to show an opening ad.
 * GotoActivity opens LaunchActivity when Hawk's islogin is "1" and LoginActivity otherwise, then
 * finishes. It runs directly, after the config says no ad or fails, or when an "adover" event
 * arrives.
 */
package com.syrator.scanning.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.orhanobut.hawk.Hawk;
import com.syrator.scanning.R;
import com.syrator.scanning.activitychange.LaunchActivity;
import com.syrator.scanning.application.MyApplication;
import com.syrator.scanning.base.BaseActivity;
import com.syrator.scanning.config.AdvertisementExample;
import com.syrator.scanning.dialog.AgreementDialog;
import com.syrator.scanning.http.HttpUtils;
import com.syrator.scanning.utils.StatusBarUtil;
import com.syrator.scanning.utils.ToastUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class StartActivity extends BaseActivity {
    @BindView(R.id.splash_container)
    FrameLayout splashContainer;

    @Override
    public int initLayout() {
        return R.layout.activity_start;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy, so an adover event can reach receiveMsg
        // while this screen exists.
        StatusBarUtil.setStatusBarFontIconDark(this, 1);
        EventBus.getDefault().register(this);
        // The key is written only inside tongyi, so until tongyi runs the dialog appears on every
        // launch.
        if (!Hawk.contains("one")) {
            AgreementDialog dialog = new AgreementDialog(this);
            dialog.show();
            dialog.setAgreementCallBack(new AgreementDialog.AgreementCallBack() {

                @Override
                public void tongyi(int i) {
                    Hawk.put("one", "1");
                    dialog.dismiss();
                    // i selects the path: 0 navigates at once, with no config request or SDK
                    // setup. Any other value runs RequestAd and waits for its reply.
                    if (i == 0) {
                        GotoActivity();
                    } else {
                        RequestAd();
                    }
                }
            });
        } else {
            // A logged-in user stays here until the config reply or the ad decides. Otherwise
            // navigation happens immediately, and RequestAd still runs for the SDK setup and the
            // isad flag.
            if (Hawk.contains("islogin")){
                RequestAd();
            }else {
                RequestAd();
                GotoActivity();
            }
        }
    }

    /**
     * SDK setup starts before the config request. On ret 200 with ad true, the opening ad is shown
     * in splashContainer and navigation waits for adover; with ad false the app navigates now. Any
     * other ret shows msg and then navigates.
     */
    private void RequestAd() {
        MyApplication.getInstance().ThreePartyInitialization();
        HashMap<String, String> map = new HashMap<>();
        HttpUtils.getInstance().GET("api/platform/config", map, new HttpUtils.CallBack() {

            @Override
            public void onCallback(int ret, String msg, Object data) {
                if (ret == 200) {
                    try {
                        JSONObject jsonObject = new JSONObject(data.toString());
                        boolean ad = jsonObject.getBoolean("ad");
                        if (ad) {
                            //闪屏广告
                            if (!isFinishing()) {
                                AdvertisementExample.getInstance().OpenScreen("YOUR_SPLASH_AD_ID", splashContainer, StartActivity.this);
                            }
                            Hawk.put("isad", "1");
                        }else {
                            Hawk.put("isad","0");
                            GotoActivity();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else {
                    ToastUtils.showCenter(msg);
                    GotoActivity();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    private void GotoActivity() {
        // Navigates once: a user who is not logged in has already left when the config answers.
        if (isFinishing()) {
            return;
        }
        // Both the key's presence and the value "1" are needed; any other stored value leads to
        // LoginActivity.
        if (Hawk.contains("islogin") && Hawk.get("islogin").equals("1")) {
            startActivity(new Intent(StartActivity.this, LaunchActivity.class));
        } else {
            startActivity(new Intent(StartActivity.this, LoginActivity.class));
        }
        // Finishing removes this screen from the back stack and makes later calls stop at the
        // isFinishing check.
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMsg(String event) {
        if ("adover".equals(event)) {
            GotoActivity();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Value read by BaseActivity; OpeningVipActivity returns 0 here.
     */
    @Override
    public int StatusBar() {
        return 1;
    }
}
