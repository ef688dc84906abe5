package com.xuexiang.xutil.app;

import android.content.Intent;

import com.xuexiang.xui.XUI;

/**
 * Stand-in for XUtil's ActivityUtils: starts an activity of the app from the application.
 */
public final class ActivityUtils {

    private ActivityUtils() {
    }

    public static void startActivity(Class<?> clazz) {
        XUI.getContext().startActivity(new Intent(XUI.getContext(), clazz).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
