/*
 * Each public method names one OCR recognition and hands its kind string to recognize. recognize
 * passes the file and that kind to the OCR SDK's shared instance for the given context. The
 * caller's listener has one method, and a failure's message arrives through it just as a JSON
 * answer does. Callers therefore have to tell the two apart by content. Only a file path crosses
 * this boundary, so the photo must already be written, for instance to FileUtil's save file.
 */
package com.valmedex.identify.service;

import android.content.Context;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;

import java.io.File;

/**
 * The OCR recognitions, one a kind: the listener gets the service's JSON answer on the main thread,
 * or the message of a failed request.
 */
public class RecognizeService {

    /**
     * A single method serves both outcomes, so the listener cannot tell success from failure by
     * which method was called.
     */
    public interface ServiceListener {
        void onResult(String result);
    }

    /**
     * The path is not checked here. It is wrapped in a File as it stands and read by the SDK.
     */
    public static void recGeneral(Context ctx, String filePath, ServiceListener listener) {
        recognize(ctx, "general", filePath, listener);
    }

    public static void recBankCard(Context ctx, String filePath, ServiceListener listener) {
        recognize(ctx, "bankcard", filePath, listener);
    }

    public static void recVehicleLicense(Context ctx, String filePath, ServiceListener listener) {
        recognize(ctx, "vehicle_license", filePath, listener);
    }

    public static void recDrivingLicense(Context ctx, String filePath, ServiceListener listener) {
        recognize(ctx, "driving_license", filePath, listener);
    }

    public static void recLicensePlate(Context ctx, String filePath, ServiceListener listener) {
        recognize(ctx, "license_plate", filePath, listener);
    }

    public static void recBusinessLicense(Context ctx, String filePath, ServiceListener listener) {
        recognize(ctx, "business_license", filePath, listener);
    }

    public static void recReceipt(Context ctx, String filePath, ServiceListener listener) {
        recognize(ctx, "receipt", filePath, listener);
    }

    public static void recNumbers(Context ctx, String filePath, ServiceListener listener) {
        recognize(ctx, "numbers", filePath, listener);
    }

    public static void recQrcode(Context ctx, String filePath, ServiceListener listener) {
        recognize(ctx, "qrcode", filePath, listener);
    }

    public static void recVatInvoice(Context ctx, String filePath, ServiceListener listener) {
        recognize(ctx, "vat_invoice", filePath, listener);
    }

    public static void recTrainticket(Context ctx, String filePath, ServiceListener listener) {
        recognize(ctx, "train_ticket", filePath, listener);
    }

    /**
     * The service's kind is air_ticket, not the word in the method's name.
     */
    public static void recTripTicket(Context ctx, String filePath, ServiceListener listener) {
        recognize(ctx, "air_ticket", filePath, listener);
    }

    /**
     * The service's kind is vehicle_invoice, not the word in the method's name.
     */
    public static void recCarSellInvoice(Context ctx, String filePath, ServiceListener listener) {
        recognize(ctx, "vehicle_invoice", filePath, listener);
    }

    public static void recWrittenText(Context ctx, String filePath, ServiceListener listener) {
        recognize(ctx, "handwriting", filePath, listener);
    }

    /**
     * Every recognition goes through here, so changing how results or errors reach the listener
     * changes it for all fourteen kinds.
     */
    private static void recognize(Context ctx, String kind, String filePath, ServiceListener listener) {
        OCR.getInstance(ctx).recognize(kind, new File(filePath), new OnResultListener<String>() {
            @Override
            public void onResult(String result) {
                listener.onResult(result);
            }

            @Override
            public void onError(OCRError error) {
                // The failure reaches the listener as plain message text, not JSON.
                listener.onResult(error.getMessage());
            }
        });
    }
}
