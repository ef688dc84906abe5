/*
 * Hosts the settings page: after the base activity's own setup runs, it opens MoreFragment as the
 * page it shows.
 */
package com.valmedex.identify.activity;

import android.os.Bundle;

import com.valmedex.identify.fragment.MoreFragment;
import com.xuexiang.xpage.base.XPageActivity;

/**
 * Shows the settings page.
 */
public class MoreActivity extends XPageActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        openPage(MoreFragment.class);
    }
}
