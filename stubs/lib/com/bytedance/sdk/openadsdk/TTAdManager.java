// Stands in for the Pangle (bytedance openadsdk) ad SDK: ads load at once and show a plain placeholder.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    // No permission is needed by the stand-in.
    public void requestPermissionIfNecessary(Context context) {
    }
}
