// Stands in for the Pangle (bytedance openadsdk) ad SDK: ads load at once and show a plain placeholder.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;

public class TTInteractionAd {
    private AdInteractionListener listener;

    public interface AdInteractionListener {
        void onAdDismiss();
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    // Closes after it has been shown for 2 s.
    public void showInteractionAd(Activity activity) {
        Dialog dialog = TTAdSdk.showPlaceholder(activity);
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            dialog.dismiss();
            listener.onAdDismiss();
        }, 2000);
    }
}
