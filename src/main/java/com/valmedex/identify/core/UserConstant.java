package com.valmedex.identify.core;

/**
 * The user's state. The app has no account of its own, so there is nothing to load.
 */
public class UserConstant {

    public static void init() {
    }
}
