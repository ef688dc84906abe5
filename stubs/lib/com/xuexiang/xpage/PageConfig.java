/*
 * Keeps pages by fragment class name; setPageConfiguration and setContainActivityClazz must come
 * before init, which reads both. The container class and the watcher flag only feed a log line in
 * this stub.
 */
package com.xuexiang.xpage;

import android.app.Application;
import android.util.Log;

import com.xuexiang.xpage.model.PageInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for XPage's PageConfig: registers the app's pages; only a registered page opens.
 */
public final class PageConfig {
    private static final PageConfig INSTANCE = new PageConfig();

    private final Map<String, PageInfo> mPages = new HashMap<>();
    private PageConfiguration mPageConfiguration;
    private String mLogTag = "XPage";
    private Class<?> mContainActivityClazz;
    private boolean mEnableWatcher;

    public static PageConfig getInstance() {
        return INSTANCE;
    }

    public PageConfig setPageConfiguration(PageConfiguration pageConfiguration) {
        mPageConfiguration = pageConfiguration;
        return this;
    }

    public PageConfig debug(String logTag) {
        mLogTag = logTag;
        return this;
    }

    /**
     * The activity that holds pages opened from outside an activity.
     */
    public PageConfig setContainActivityClazz(Class<?> clazz) {
        mContainActivityClazz = clazz;
        return this;
    }

    public PageConfig enableWatcher(boolean enable) {
        mEnableWatcher = enable;
        return this;
    }

    public void init(Application application) {
        mPages.clear();
        for (PageInfo page : mPageConfiguration.registerPages(application)) {
            mPages.put(page.getClassPath(), page);
        }
        Log.d(mLogTag, mPages.size() + " pages in " + mContainActivityClazz.getSimpleName()
                + (mEnableWatcher ? ", watched" : ""));
    }

    public PageInfo getPage(Class<?> page) {
        // Looks pages up by class name, so the class must match one that registerPages returned,
        // and an unknown class throws instead of opening.
        PageInfo info = mPages.get(page.getName());
        if (info == null) {
            throw new IllegalArgumentException(page.getName() + " is not a registered page");
        }
        Log.d(mLogTag, "open " + page.getSimpleName());
        return info;
    }
}
