/*
 * Returns a new fixed-size list of ten pages on each call; adding to it throws
 * UnsupportedOperationException, so a new page has to be written into this list.
 */
package com.xuexiang.xpage;

import com.valmedex.identify.fragment.AboutFragment;
import com.valmedex.identify.fragment.AbroadFragment;
import com.valmedex.identify.fragment.DomesticFragment;
import com.valmedex.identify.fragment.FeedbackFragment;
import com.valmedex.identify.fragment.IDCardFragment;
import com.valmedex.identify.fragment.ImgIdentifyInfoFragment;
import com.valmedex.identify.fragment.LastIdentifyInfoFragment;
import com.valmedex.identify.fragment.MoreFragment;
import com.valmedex.identify.fragment.OCRFuncFragment;
import com.valmedex.identify.fragment.OCRIdentifyInfoFragment;
import com.xuexiang.xpage.model.PageInfo;

import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the page list that XPage's annotation processor writes from the app's @Page
 * classes: here written by hand.
 */
public final class AppPageConfig {
    private static final AppPageConfig INSTANCE = new AppPageConfig();

    public static AppPageConfig getInstance() {
        return INSTANCE;
    }

    public List<PageInfo> getPages() {
        return Arrays.asList(new PageInfo(AboutFragment.class), new PageInfo(AbroadFragment.class),
                new PageInfo(DomesticFragment.class), new PageInfo(FeedbackFragment.class),
                new PageInfo(IDCardFragment.class), new PageInfo(ImgIdentifyInfoFragment.class),
                new PageInfo(LastIdentifyInfoFragment.class), new PageInfo(MoreFragment.class),
                new PageInfo(OCRFuncFragment.class), new PageInfo(OCRIdentifyInfoFragment.class));
    }
}
