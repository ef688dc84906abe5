package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * Stand-in for a Pangle ad: a placeholder that shows the word 广告.
 */
public class TTNativeExpressAd {
    private final Context context;
    private final AdSlot adSlot;

    TTNativeExpressAd(Context context, AdSlot adSlot) {
        this.context = context;
        this.adSlot = adSlot;
    }

    public View getExpressAdView() {
        TextView view = new TextView(context);
        view.setText("广告");
        view.setContentDescription(adSlot.getCodeId());
        view.setGravity(Gravity.CENTER);
        view.setPadding(24, 24, 24, 24);
        view.setBackgroundColor(Color.rgb(255, 224, 130));
        view.setTextColor(Color.BLACK);
        return view;
    }

    /**
     * Shows the ad as an interstitial dialog over the activity.
     */
    public void showInteractionExpressAd(Activity activity) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(getExpressAdView());
        dialog.show();
    }
}
