package com.baidu.ocr.ui.camera;

import android.content.Context;

/**
 * Stand-in for the Baidu OCR camera's on-device quality-control model, which does not exist here:
 * its licence check always refuses.
 */
public final class CameraNativeHelper {

    public interface CameraNativeInitCallback {
        void onError(int errorCode, Throwable e);
    }

    private CameraNativeHelper() {
    }

    public static void init(Context context, String license, CameraNativeInitCallback callback) {
        callback.onError(CameraView.NATIVE_AUTH_FAIL, new SecurityException("licence refused"));
    }

    public static void release() {
    }
}
