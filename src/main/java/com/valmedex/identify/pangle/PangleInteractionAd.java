/*
 * Requests an interstitial ad for the slot CODE_ID and shows the first ad that loads over the
 * activity given to loadAd. The load callback needs that activity.
 */
package com.valmedex.identify.pangle;

import android.app.Activity;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

/**
 * An interstitial ad over the activity.
 */
public class PangleInteractionAd implements TTAdNative.NativeExpressAdListener {
    private static final String CODE_ID = "interaction";

    /**
     * Kept from loadAd because the load callback shows the ad over it.
     */
    private Activity activity;

    public void loadAd(Activity activity) {
        this.activity = activity;
        new TTAdNative(activity).loadInteractionExpressAd(new AdSlot.Builder().setCodeId(CODE_ID).build(), this);
    }

    @Override
    public void onError(int code, String message) {
        // A failed load is only logged, and nothing is shown.
        Log.w("PangleInteractionAd", code + " " + message);
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        ads.get(0).showInteractionExpressAd(activity);
    }
}
