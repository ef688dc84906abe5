/*
 * Hosts ImgIdentifyInfoFragment, which MainActivity starts only after it stores the chosen ImgEnum
 * type in DataLink.currentIdentifyType.
 */
package com.valmedex.identify.activity;

import android.os.Bundle;

import com.valmedex.identify.fragment.ImgIdentifyInfoFragment;
import com.xuexiang.xpage.base.XPageActivity;

/**
 * Shows the image recognition result page.
 */
public class ImgIdentifyInfoActivity extends XPageActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        openPage(ImgIdentifyInfoFragment.class);
    }
}
