/*
 * Hosts the OCR result page: after the base activity's own setup runs, it opens
 * OCRIdentifyInfoFragment as the page it shows.
 */
package com.valmedex.identify.activity;

import android.os.Bundle;

import com.valmedex.identify.fragment.OCRIdentifyInfoFragment;
import com.xuexiang.xpage.base.XPageActivity;

/**
 * Shows the OCR result page.
 */
public class OCRIdentifyInfoActivity extends XPageActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        openPage(OCRIdentifyInfoFragment.class);
    }
}
