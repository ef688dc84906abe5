package com.xuexiang.xui.utils;

import android.app.Activity;
import android.view.View;

/**
 * Stand-in for XUI's StatusBarUtils: light mode draws dark status-bar icons over a light bar, dark
 * mode light ones.
 */
public final class StatusBarUtils {

    private StatusBarUtils() {
    }

    public static void setStatusBarLightMode(Activity activity) {
        setLightStatusBar(activity, true);
    }

    public static void setStatusBarDarkMode(Activity activity) {
        setLightStatusBar(activity, false);
    }

    private static void setLightStatusBar(Activity activity, boolean light) {
        View decorView = activity.getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility();
        decorView.setSystemUiVisibility(light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
