/*
 * Hosts LastIdentifyInfoFragment. super.onCreate runs before openPage so the activity is set up
 * before the page is opened.
 */
package com.valmedex.identify.activity;

import android.os.Bundle;

import com.valmedex.identify.fragment.LastIdentifyInfoFragment;
import com.xuexiang.xpage.base.XPageActivity;

/**
 * Shows the last saved recognition.
 */
public class LastIdentifyInfoActivity extends XPageActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        openPage(LastIdentifyInfoFragment.class);
    }
}
