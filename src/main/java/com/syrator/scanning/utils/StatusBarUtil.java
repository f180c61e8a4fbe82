/*
 * Adjusts the status bar through window flags and system UI visibility bits. It can draw content
 * beneath a transparent bar, paint the bar a colour, or switch its icons between dark and light.
 * The icon setter reads the current visibility bits and flips only the light-status-bar bit,
 * leaving layout bits set by setTranslucentStatus in place.
 */
package com.syrator.scanning.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarUtil {

    //透明状态栏，内容延伸到状态栏下
    public static void setTranslucentStatus(Activity activity) {
        Window window = activity.getWindow();
        // FLAG_TRANSLUCENT_STATUS must be off, because while it is set the system draws its own
        // tint and setStatusBarColor has no effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    public static void setStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    //全屏沉浸，dark为true时字体图标为深色
    public static void setImmersiveStatusBar(Activity activity, boolean dark) {
        setTranslucentStatus(activity);
        setFontIcon(activity, dark);
    }

    //1-白色字体图标，3-深色字体图标
    public static void setStatusBarFontIconDark(Activity activity, int type) {
        // Any type other than 3, not only 1, gives light icons.
        setFontIcon(activity, type == 3);
    }

    private static void setFontIcon(Activity activity, boolean dark) {
        View decorView = activity.getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }
}
