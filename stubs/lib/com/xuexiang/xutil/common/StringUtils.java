package com.xuexiang.xutil.common;

/**
 * Stand-in for XUtil's StringUtils.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /**
     * Null and the zero-length string count as empty, but whitespace does not.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
