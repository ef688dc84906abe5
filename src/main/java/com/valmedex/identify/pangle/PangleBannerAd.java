/*
 * Loads a banner ad for the slot CODE_ID. Once it loads, the ad's view replaces whatever its
 * container holds. Call loadAd first, because the callback uses the container that loadAd stored.
 */
package com.valmedex.identify.pangle;

import android.app.Activity;
import android.util.Log;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

/**
 * A banner ad, put into its container.
 */
public class PangleBannerAd implements TTAdNative.NativeExpressAdListener {
    private static final String CODE_ID = "banner";

    /**
     * Kept from loadAd so the asynchronous load callback knows where to place the ad.
     */
    private FrameLayout container;

    public void loadAd(FrameLayout container, Activity activity) {
        this.container = container;
        new TTAdNative(activity).loadBannerExpressAd(new AdSlot.Builder().setCodeId(CODE_ID).build(), this);
    }

    @Override
    public void onError(int code, String message) {
        // A failed load is only logged, so the container keeps its earlier content.
        Log.w("PangleBannerAd", code + " " + message);
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        // Clearing the container first means a reload shows only the newest ad. Only the first ad
        // of the list is used.
        container.removeAllViews();
        container.addView(ads.get(0).getExpressAdView());
    }
}
