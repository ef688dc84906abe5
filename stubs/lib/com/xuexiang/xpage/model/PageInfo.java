package com.xuexiang.xpage.model;

/**
 * Stand-in for XPage's PageInfo: a registered page, by the name of its fragment class.
 */
public class PageInfo {
    private final String mClassPath;

    public PageInfo(Class<?> page) {
        mClassPath = page.getName();
    }

    public String getClassPath() {
        return mClassPath;
    }
}
