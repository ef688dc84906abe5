/*
 * Static helpers over MMKV's default instance, which each call fetches afresh, so all callers read
 * and write one shared store; the string and int readers return the caller's default for an absent
 * key.
 */
package com.valmedex.identify.utils;

import com.tencent.mmkv.MMKV;

/**
 * The app's key-value storage, over MMKV.
 */
public final class MMKVUtils {

    /**
     * No instances; all access is static.
     */
    private MMKVUtils() {
    }

    public static void put(String key, String value) {
        MMKV.defaultMMKV().encode(key, value);
    }

    /**
     * Stores the bytes; null removes them.
     */
    public static void put(String key, byte[] value) {
        MMKV.defaultMMKV().encode(key, value);
    }

    public static String getString(String key, String defaultValue) {
        return MMKV.defaultMMKV().decodeString(key, defaultValue);
    }

    public static int getInt(String key, int defaultValue) {
        return MMKV.defaultMMKV().decodeInt(key, defaultValue);
    }

    public static byte[] getBytes(String key) {
        return MMKV.defaultMMKV().decodeBytes(key);
    }
}
