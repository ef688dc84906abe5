/*
 * Works out the service path from the ImgEnum constant's name and posts the photo file's raw bytes
 * there. It parses the JSON answer into IdentifyData results. The view gets either success with
 * the type and the list, or failed with a message. Both calls run on HttpUtil's request thread.
 */
package com.valmedex.identify.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valmedex.identify.core.Constant;
import com.valmedex.identify.enums.ImgEnum;
import com.valmedex.identify.presenter.entity.IdentifyData;
import com.valmedex.identify.presenter.view.IImgIdentifyView;
import com.valmedex.identify.utils.FileUtil;
import com.valmedex.identify.utils.HttpUtil;

import org.json.JSONObject;

import java.util.List;

/**
 * Sends a photo to the image recognition service of its kind and hands the view the results.
 */
public class ImgIdentifyPresenter {
    private final IImgIdentifyView view;

    public ImgIdentifyPresenter(IImgIdentifyView view) {
        this.view = view;
    }

    public void identify(int type, String filePath) {
        // The service's kind is the function's name: REQUEST_CODE_ANIMAL_DETECT asks animal_detect.
        String kind = ImgEnum.getByValue(type).name().substring("REQUEST_CODE_".length()).toLowerCase();
        // The body is the whole file as read by FileUtil. No multipart wrapping or encoding is
        // added.
        HttpUtil.post(Constant.image_identify_link + kind, FileUtil.getBytesByFile(filePath), new HttpUtil.OnRequestCallBack() {
            @Override
            public void onSuccess(String result) {
                List<IdentifyData> list;
                try {
                    JSONObject json = new JSONObject(result);
                    // The service reports its own failures through an error_code key. That key is
                    // checked before the result array is read.
                    if (json.has("error_code")) {
                        view.failed(json.optString("error_msg"));
                        return;
                    }
                    list = new Gson().fromJson(json.getJSONArray("result").toString(),
                            new TypeToken<List<IdentifyData>>() {
                            }.getType());
                } catch (Exception e) {
                    view.failed("识别失败,请重试!");
                    return;
                }
                // Called outside the try, so an exception thrown by the view is not mistaken for a
                // parse failure.
                view.success(type, list);
            }

            @Override
            public void onError(String error) {
                view.failed(error);
            }
        });
    }
}
