// Stands in for the Pangle (bytedance openadsdk) ad SDK: ads load at once and show a plain placeholder.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdNative {
    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoCached();

        void onRewardVideoAdLoad(TTRewardVideoAd ad);
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onSplashAdLoad(TTSplashAd ad);
    }

    public interface InteractionAdListener {
        void onInteractionAdLoad(TTInteractionAd ad);
    }

    public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
        listener.onRewardVideoAdLoad(new TTRewardVideoAd(adSlot));
        listener.onRewardVideoCached();
    }

    // The splash is shown for timeout ms.
    public void loadSplashAd(AdSlot adSlot, SplashAdListener listener, int timeout) {
        listener.onSplashAdLoad(new TTSplashAd(context, timeout));
    }

    public void loadInteractionAd(AdSlot adSlot, InteractionAdListener listener) {
        listener.onInteractionAdLoad(new TTInteractionAd());
    }
}
