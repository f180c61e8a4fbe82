// Stands in for the Pangle (bytedance openadsdk) ad SDK: ads load at once and show a plain placeholder.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class TTAdSdk {
    private static final TTAdManager manager = new TTAdManager();

    // Nothing to start here: there is no ad service behind the stand-in.
    public static void init(Context context, String appId, String appName) {
    }

    public static TTAdManager getAdManager() {
        return manager;
    }

    static TextView placeholder(Context context) {
        TextView tv = new TextView(context);
        tv.setText("广告");
        tv.setTextSize(30);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    static Dialog showPlaceholder(Activity activity) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(placeholder(activity));
        dialog.show();
        return dialog;
    }
}
