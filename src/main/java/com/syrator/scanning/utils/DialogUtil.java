/*
 * Sets where a dialog's window sits, using Gravity constants.
 */
package com.syrator.scanning.utils;

import android.app.Dialog;

public class DialogUtil {

    //弹框位置
    public static void setGravity(Dialog dialog, int gravity) {
        dialog.getWindow().setGravity(gravity);
    }
}
