// Stands in for the Pangle (bytedance openadsdk) ad SDK: ads load at once and show a plain placeholder.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

public class TTSplashAd {
    private final View view;
    private AdInteractionListener listener;
    private boolean over;

    public interface AdInteractionListener {
        void onAdSkip();

        void onAdTimeOver();
    }

    // A tap skips; the time runs once the view is shown.
    TTSplashAd(Context context, int time) {
        view = TTAdSdk.placeholder(context);
        view.setOnClickListener(v -> end(true));
        view.postDelayed(() -> end(false), time);
    }

    public View getSplashView() {
        return view;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    private void end(boolean skip) {
        if (over) {
            return;
        }
        over = true;
        if (skip) {
            listener.onAdSkip();
        } else {
            listener.onAdTimeOver();
        }
    }
}
