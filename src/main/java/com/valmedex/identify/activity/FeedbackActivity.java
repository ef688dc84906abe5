/*
 * Hosts the feedback page: after the base activity's own setup runs, it opens FeedbackFragment as
 * the page it shows.
 */
package com.valmedex.identify.activity;

import android.os.Bundle;

import com.valmedex.identify.fragment.FeedbackFragment;
import com.xuexiang.xpage.base.XPageActivity;

/**
 * Shows the feedback page.
 */
public class FeedbackActivity extends XPageActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        openPage(FeedbackFragment.class);
    }
}
