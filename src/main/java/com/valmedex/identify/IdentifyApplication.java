/*
 * Runs once at app start: it keeps the process-wide instance and initializes storage, UI,
 * multidex, user and VIP state, activity lifecycle tracking and page routing. It also asks a
 * version endpoint whether ads should be shown and saves the answer in MMKV under "ad_state".
 * Every failure path saves "open".
 */
package com.valmedex.identify;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.valmedex.identify.core.Constant;
import com.valmedex.identify.core.MyLivecycleHandler;
import com.valmedex.identify.core.UserConstant;
import com.valmedex.identify.core.VipConstant;
import com.valmedex.identify.utils.HttpUtil;
import com.valmedex.identify.utils.MMKVUtils;
import com.tencent.mmkv.MMKV;
import com.xuexiang.xpage.AppPageConfig;
import com.xuexiang.xpage.PageConfig;
import com.xuexiang.xpage.PageConfiguration;
import com.xuexiang.xpage.base.XPageActivity;
import com.xuexiang.xpage.model.PageInfo;
import com.xuexiang.xui.XUI;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class IdentifyApplication extends Application {

    public static boolean isDebug() {
        return false;
    }

    private static IdentifyApplication mInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any initialization so that getInstance already returns this object during the
        // setup calls below.
        mInstance = this;

        // MMKV is initialized before initVersionStatus because its callback writes "ad_state"
        // through MMKVUtils.
        MMKV.initialize(this);
        XUI.init(this);
        MultiDex.install(this);
        initVersionStatus();
        UserConstant.init();
        VipConstant.init();
        registerActivityLifecycleCallbacks(new MyLivecycleHandler());
        PageConfig.getInstance().setPageConfiguration(new PageConfiguration() {
            @Override
            public List<PageInfo> registerPages(Context context) {
                return AppPageConfig.getInstance().getPages();
            }
        }).debug("PageLog").setContainActivityClazz(XPageActivity.class).enableWatcher(false).init(this);
    }

    private void initVersionStatus() {
        // The channel and version identifiers are added to the header map from Constant.getHeader2
        // before the request is sent.
        Map<String, String> map = Constant.getHeader2();
        map.put("channelId", "6");
        map.put("version", "kl_identify_qq");
        HttpUtil.get(Constant.version_link, map, new HttpUtil.OnRequestCallBack() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Only code 0 with data 2 turns ads off. For example, {"code":0,"data":2}
                    // stores "cloes", while {"code":0,"data":1} stores "open".
                    if (jsonObject.getInt("code") == 0) {
                        if (jsonObject.getInt("data") == 2) {
                            MMKVUtils.put("ad_state", "cloes");
                        } else {
                            MMKVUtils.put("ad_state", "open");
                        }
                    } else {
                        //当做的开启
                        MMKVUtils.put("ad_state", "open");
                    }
                } catch (Exception e) {
                    // Malformed JSON or a missing or non-integer "code" or "data" field ends here
                    // and falls back to "open".
                    MMKVUtils.put("ad_state", "open");
                }
            }

            @Override
            public void onError(String error) {
                MMKVUtils.put("ad_state", "open");
            }
        });

    }

    /**
     * Returns null until onCreate has run.
     */
    public static Context getInstance() {
        return mInstance;
    }
}
