/*
 * Hosts the OCR functions page: after the base activity's own setup runs, it opens OCRFuncFragment
 * as the page it shows.
 */
package com.valmedex.identify.activity;

import android.os.Bundle;

import com.valmedex.identify.fragment.OCRFuncFragment;
import com.xuexiang.xpage.base.XPageActivity;

/**
 * Shows the OCR functions page.
 */
public class OCRFuncActivity extends XPageActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        openPage(OCRFuncFragment.class);
    }
}
