package com.valmedex.identify.core;

import com.valmedex.identify.utils.MMKVUtils;

/**
 * The free time that spares the VR lists their interstitial ad.
 */
public class VipConstant {

    /**
     * The free time left, from storage; nothing in the app adds to it.
     */
    public static Integer freeTime = 0;

    public static void init() {
        freeTime = MMKVUtils.getInt("freeTime", 0);
    }
}
