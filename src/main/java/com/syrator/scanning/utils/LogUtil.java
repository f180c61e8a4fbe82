/*
 * Writes error-level log lines under the single tag "scanning".
 */
package com.syrator.scanning.utils;

import android.util.Log;

public class LogUtil {

    private static final String TAG = "scanning";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
