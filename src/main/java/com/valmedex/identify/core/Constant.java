package com.valmedex.identify.core;

import com.valmedex.identify.utils.MMKVUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * The server's addresses and the app-wide flags.
 */
public class Constant {

    /**
     * The app's server: the system property identify.server (see the README), by default this
     * machine.
     */
    public static final String SERVER = System.getProperty("identify.server", "http://localhost:8080");

    public static final String version_link = SERVER + "/api/version";

    public static final String vr_link = SERVER + "/api/vr/list";

    /**
     * The image recognition service; the kind of recognition follows it.
     */
    public static final String image_identify_link = SERVER + "/image/";

    public static final String user_agreement_url = SERVER + "/agreement.html";

    public static final String privacy_policy_url = SERVER + "/privacy.html";

    /**
     * Set when a VR panorama is opened.
     */
    public static boolean isVR = false;

    public static boolean isConsume = false;

    /**
     * A fresh map of request parameters, which the caller fills.
     */
    public static Map<String, String> getHeader2() {
        return new HashMap<>();
    }

    /**
     * Ads show unless the server switched them off ("cloes", as the start stores it).
     */
    public static boolean checkAdState() {
        return !"cloes".equals(MMKVUtils.getString("ad_state", "open"));
    }
}
