package com.valmedex.identify.core;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.valmedex.identify.enums.OCREnum;
import com.valmedex.identify.presenter.entity.IdentifyData;
import com.valmedex.identify.utils.MMKVUtils;
import com.valmedex.identify.view.FunctionBtn;
import com.valmedex.identify.view.LastIdentifyInfo;
import com.xuexiang.xutil.net.JsonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * What the pages hand each other: the recognition under way, and the last result, which is kept in
 * storage.
 */
public class DataLink {

    /**
     * The type (OCREnum or ImgEnum) of the recognition under way; 0 when none was chosen.
     */
    public static int currentIdentifyType = 0;

    /**
     * The bytes of the photo under recognition.
     */
    public static byte[] currentIdentifyFile;

    public static List<IdentifyData> currentImgIdentify;

    /**
     * The OCR functions; the ID card has a page of its own.
     */
    public static List<FunctionBtn> getAllOcrFunctionBtn() {
        List<FunctionBtn> list = new ArrayList<>();
        for (OCREnum ocrEnum : OCREnum.values()) {
            if (ocrEnum != OCREnum.REQUEST_CODE_IDCARD) {
                list.add(new FunctionBtn(ocrEnum.getName(), ocrEnum.getType()));
            }
        }
        return list;
    }

    public static void setLastIdentifyInfo(LastIdentifyInfo info) {
        MMKVUtils.put("last_identify_info", JsonUtil.toJson(info));
    }

    public static LastIdentifyInfo getLastIdentifyInfo() {
        return JsonUtil.fromJson(MMKVUtils.getString("last_identify_info", null), LastIdentifyInfo.class);
    }

    /**
     * The photo of the last result; null removes it.
     */
    public static void setLastIdentifyImage(byte[] image) {
        MMKVUtils.put("last_identify_image", image);
    }

    public static byte[] getLastIdentifyImage() {
        return MMKVUtils.getBytes("last_identify_image");
    }

    /**
     * The plate colour as the service names it, in Chinese; an unknown colour as it came.
     */
    public static String getRecognizeLicensePlateColor(String color) {
        switch (color) {
            case "blue":
                return "蓝色";
            case "green":
                return "绿色";
            case "yellow":
                return "黄色";
            case "white":
                return "白色";
            case "black":
                return "黑色";
            default:
                return color;
        }
    }

    /**
     * The message for an image status of the ID card service.
     */
    public static String getIDCardImageState(String status) {
        switch (status) {
            case "reversed_side":
                return "身份证正反面颠倒";
            case "non_idcard":
                return "上传的图片中不包含身份证";
            case "blurred":
                return "身份证模糊";
            case "other_type_card":
                return "其他类型证照";
            case "over_exposure":
                return "身份证关键字段反光或过曝";
            case "over_dark":
                return "身份证欠曝（亮度过低）";
            default:
                return "未知状态";
        }
    }

    public static void setData2Clipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("identify", text));
    }
}
