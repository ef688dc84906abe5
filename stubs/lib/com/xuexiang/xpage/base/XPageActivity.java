package com.xuexiang.xpage.base;

import androidx.fragment.app.FragmentActivity;

import com.xuexiang.xpage.PageConfig;

/**
 * Stand-in for XPage's XPageActivity: an activity that shows a registered page.
 */
public class XPageActivity extends FragmentActivity {

    /**
     * Shows the page, unless the activity already shows it (after being recreated).
     */
    public void openPage(Class<? extends XPageFragment> page) {
        PageConfig.getInstance().getPage(page);
        if (getSupportFragmentManager().findFragmentById(android.R.id.content) == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, page, null).commitNow();
        }
    }
}
