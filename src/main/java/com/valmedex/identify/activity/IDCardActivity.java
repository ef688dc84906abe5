/*
 * Hosts the ID card page: after the base activity's own setup runs, it opens IDCardFragment as the
 * page it shows.
 */
package com.valmedex.identify.activity;

import android.os.Bundle;

import com.valmedex.identify.fragment.IDCardFragment;
import com.xuexiang.xpage.base.XPageActivity;

/**
 * Shows the ID card page.
 */
public class IDCardActivity extends XPageActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        openPage(IDCardFragment.class);
    }
}
