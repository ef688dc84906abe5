package com.baidu.ocr.sdk.model;

import org.json.JSONObject;

/**
 * Stand-in for the Baidu OCR SDK's ID-card result, read from the service's answer: the image status
 * as the service gives it ("" where it gives none) and each field, null where the answer lacks it.
 */
public class IDCardResult {
    private final String imageStatus;
    private final JSONObject words;

    public IDCardResult(JSONObject answer) {
        imageStatus = answer.optString("image_status");
        JSONObject result = answer.optJSONObject("words_result");
        words = result == null ? new JSONObject() : result;
    }

    private Word word(String key) {
        JSONObject field = words.optJSONObject(key);
        return field == null ? null : new Word(field.optString("words"));
    }

    public String getImageStatus() {
        return imageStatus;
    }

    public Word getName() {
        return word("name");
    }

    public Word getGender() {
        return word("gender");
    }

    public Word getEthnic() {
        return word("ethnic");
    }

    public Word getBirthday() {
        return word("birthday");
    }

    public Word getAddress() {
        return word("address");
    }

    public Word getIdNumber() {
        return word("idNumber");
    }

    public Word getSignDate() {
        return word("signDate");
    }

    public Word getExpiryDate() {
        return word("expiryDate");
    }

    public Word getIssueAuthority() {
        return word("issueAuthority");
    }
}
