/*
 * Declares the app's custom permission name as a string constant.
 */
package com.valmedex.identify;

public final class Manifest {
    public static final class permission {
        public static final String TT_PANGOLIN = "com.valmedex.identify.openadsdk.permission.TT_PANGOLIN";
    }
}
