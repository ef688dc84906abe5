/*
 * Reads the version name of the package of the given context.
 */
package com.valmedex.identify.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Facts of the installed app.
 */
public class EquipmentUtil {

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A failed package lookup yields an empty string instead of an exception.
            return "";
        }
    }
}
