/*
 * Loads ads through the ad SDK's native loader, which is built from TTAdManagerHolder for the
 * given activity. It reports each ad's end over the default EventBus as a plain string event that
 * subscribers match by value. The splash view replaces whatever the container held, and the insert
 * ad is shown over the activity as soon as it loads. getInstance lazily creates one shared
 * instance without locking.
 */
package com.syrator.scanning.config;

import android.app.Activity;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.syrator.scanning.application.Content;

import org.greenrobot.eventbus.EventBus;

/**
 * Splash and insert ads. The splash posts "adover" when it ends, is skipped or fails; the insert
 * ad posts "adovercp" when it closes.
 */
public class AdvertisementExample {
    private static AdvertisementExample instance;

    public static AdvertisementExample getInstance() {
        if (instance == null) {
            instance = new AdvertisementExample();
        }
        return instance;
    }

    //开屏广告
    public void OpenScreen(String codeId, FrameLayout container, Activity activity) {
        AdSlot adSlot = new AdSlot.Builder().setCodeId(codeId).build();
        // Content.AD_TIME_OUT is passed as the load timeout. onError also posts "adover", so
        // screens waiting on the splash move on even when no ad loads.
        TTAdManagerHolder.get().createAdNative(activity).loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                EventBus.getDefault().post("adover");
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdSkip() {
                        EventBus.getDefault().post("adover");
                    }

                    @Override
                    public void onAdTimeOver() {
                        EventBus.getDefault().post("adover");
                    }
                });
                // Clearing first leaves a single splash view in the container if OpenScreen runs
                // again with the same container.
                container.removeAllViews();
                container.addView(ad.getSplashView());
            }
        }, Content.AD_TIME_OUT);
    }

    //插屏广告
    public void loadInsertAd(String codeId, Activity activity) {
        AdSlot adSlot = new AdSlot.Builder().setCodeId(codeId).build();
        TTAdManagerHolder.get().createAdNative(activity).loadInteractionAd(adSlot, ad -> {
            ad.setAdInteractionListener(() -> EventBus.getDefault().post("adovercp"));
            ad.showInteractionAd(activity);
        });
    }
}
