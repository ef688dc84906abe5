/*
 * Hosts the about page: after the base activity's own setup runs, it opens AboutFragment as the
 * page it shows.
 */
package com.valmedex.identify.activity;

import android.os.Bundle;

import com.valmedex.identify.fragment.AboutFragment;
import com.xuexiang.xpage.base.XPageActivity;

/**
 * Shows the about page.
 */
public class AboutActivity extends XPageActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        openPage(AboutFragment.class);
    }
}
