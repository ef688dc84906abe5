/*
 * Builds its views in code and has only a Context constructor. A layout file cannot inflate it,
 * unlike the library's TitleBar.
 */
package com.xuexiang.xui.widget.actionbar;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for XUI's TitleBar: a back action on the left and the page's title in the centre.
 */
public class TitleBar extends LinearLayout {
    private final TextView mLeftText;
    private final TextView mCenterText;

    public TitleBar(Context context) {
        super(context);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        setGravity(Gravity.CENTER_VERTICAL);
        mLeftText = new TextView(context);
        mLeftText.setText("返回");
        mLeftText.setTextColor(Color.WHITE);
        mCenterText = new TextView(context);
        mCenterText.setGravity(Gravity.CENTER);
        mCenterText.setTextColor(Color.WHITE);
        mCenterText.setTextSize(18);
        addView(mLeftText);
        addView(mCenterText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public TextView getCenterText() {
        return mCenterText;
    }

    public TitleBar setLeftClickListener(OnClickListener listener) {
        mLeftText.setOnClickListener(listener);
        return this;
    }
}
