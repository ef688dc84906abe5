package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Stand-in for the Baidu OCR SDK (a remote recognition service, not rebuilt): sends the picture to
 * the OCR service at the address that the system property identify.server names (this machine's
 * stand-in server) and hands its answer to the listener on the main thread.
 */
public class OCR {
    private static OCR sInstance;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final String mServer = System.getProperty("identify.server", "http://localhost:8080");

    public static synchronized OCR getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new OCR();
        }
        return sInstance;
    }

    /**
     * The licence of the on-device quality-control model: none is issued here.
     */
    public String getLicense() {
        return null;
    }

    /**
     * Recognises the picture with the service's kind of OCR (general, bankcard, ...): its JSON answer,
     * or an OCRError with the message of a failed request or of the service's error answer.
     */
    public void recognize(String kind, File image, OnResultListener<String> listener) {
        request("/ocr/" + kind, image, body -> body, listener);
    }

    public void recognizeIDCard(IDCardParams params, OnResultListener<IDCardResult> listener) {
        request("/ocr/idcard?" + params.toQuery(), params.getImageFile(), body -> new IDCardResult(new JSONObject(body)), listener);
    }

    private interface Reader<T> {
        T read(String body) throws JSONException;
    }

    private <T> void request(String path, File image, Reader<T> reader, OnResultListener<T> listener) {
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(mServer + path).openConnection();
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(Files.readAllBytes(image.toPath()));
                }
                String body;
                try (InputStream in = connection.getInputStream()) {
                    body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
                JSONObject answer = new JSONObject(body);
                if (answer.has("error_code")) {
                    OCRError error = new OCRError(answer.optString("error_msg"));
                    mMainHandler.post(() -> listener.onError(error));
                } else {
                    T result = reader.read(body);
                    mMainHandler.post(() -> listener.onResult(result));
                }
            } catch (IOException | JSONException e) {
                mMainHandler.post(() -> listener.onError(new OCRError(e.toString())));
            }
        }).start();
    }
}
