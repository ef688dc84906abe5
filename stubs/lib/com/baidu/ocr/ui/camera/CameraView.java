package com.baidu.ocr.ui.camera;

/**
 * Stand-in for the Baidu OCR camera screen's view: only the error codes of its quality-control
 * model.
 */
public final class CameraView {
    public static final int NATIVE_SOLOAD_FAIL = 10;
    public static final int NATIVE_AUTH_FAIL = 11;
    public static final int NATIVE_INIT_FAIL = 12;

    private CameraView() {
    }
}
