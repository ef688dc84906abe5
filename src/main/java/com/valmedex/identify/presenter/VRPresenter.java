/*
 * Sends the page number and list type as query parameters and expects JSON with a code, a msg and
 * a data array. A code of 0 is success, and the data array is turned into VRData items for the
 * view.
 */
package com.valmedex.identify.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valmedex.identify.core.Constant;
import com.valmedex.identify.presenter.entity.VRData;
import com.valmedex.identify.presenter.view.IVrView;
import com.valmedex.identify.utils.HttpUtil;

import org.json.JSONObject;

import java.util.List;
import java.util.Map;

/**
 * Asks the server for a page of VR panoramas; the view hears of it on the request's thread.
 */
public class VRPresenter {
    private final IVrView view;

    public VRPresenter(IVrView view) {
        this.view = view;
    }

    public void vrData(int page, int type) {
        // A fresh map on each call, so the parameters of one request never leak into another.
        Map<String, String> params = Constant.getHeader2();
        params.put("page", String.valueOf(page));
        params.put("type", String.valueOf(type));
        HttpUtil.get(Constant.vr_link, params, new HttpUtil.OnRequestCallBack() {
            @Override
            public void onSuccess(String result) {
                List<VRData> list;
                try {
                    JSONObject json = new JSONObject(result);
                    // Any nonzero code counts as failure. Without a msg, the default text is used.
                    if (json.getInt("code") != 0) {
                        view.failed(json.optString("msg", "获取数据失败"));
                        return;
                    }
                    list = new Gson().fromJson(json.getJSONArray("data").toString(),
                            new TypeToken<List<VRData>>() {
                            }.getType());
                } catch (Exception e) {
                    // Malformed JSON, a missing code or data key, or a data array that does not
                    // fit VRData all give the same message.
                    view.failed("获取数据失败");
                    return;
                }
                // Outside the try, so an exception thrown by the view is not reported as failed
                // data.
                view.success(list);
            }

            @Override
            public void onError(String error) {
                view.failed(error);
            }
        });
    }
}
