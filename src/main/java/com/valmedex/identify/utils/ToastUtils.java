/*
 * Shows a short toast through the application instance, so callers need no context of their own;
 * error and success display the same way and differ only by name.
 */
package com.valmedex.identify.utils;

import android.widget.Toast;

import com.valmedex.identify.IdentifyApplication;

/**
 * Short messages to the user.
 */
public class ToastUtils {

    public static void error(String message) {
        Toast.makeText(IdentifyApplication.getInstance(), message, Toast.LENGTH_SHORT).show();
    }

    public static void success(String message) {
        Toast.makeText(IdentifyApplication.getInstance(), message, Toast.LENGTH_SHORT).show();
    }
}
