package com.xuexiang.xpage;

import android.content.Context;

import com.xuexiang.xpage.model.PageInfo;

import java.util.List;

/**
 * Stand-in for XPage's PageConfiguration: hands the app's pages to PageConfig.
 */
public interface PageConfiguration {
    List<PageInfo> registerPages(Context context);
}
