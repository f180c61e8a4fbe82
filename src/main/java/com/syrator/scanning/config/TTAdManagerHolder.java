/*
 * Initialises the ad SDK with Content's app id and the app label as its name; get hands
 * AdvertisementExample the SDK's ad manager.
 */
package com.syrator.scanning.config;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.syrator.scanning.application.Content;

public class TTAdManagerHolder {

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }

    public static void init(Context context) {
        TTAdSdk.init(context, Content.CSJ_APPID, context.getApplicationInfo().loadLabel(context.getPackageManager()).toString());
    }
}
