/*
 * Starts a view intent for the parsed address from the caller's context, and the system chooses
 * the app that opens it.
 */
package com.valmedex.identify.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class Utils {

    /**
     * Opens the address in the browser.
     */
    public static void goWeb(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
