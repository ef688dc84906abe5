/*
 * Gson fills the fields from the service's JSON, and there are no setters.
 */
package com.valmedex.identify.presenter.entity;

import com.google.gson.annotations.SerializedName;

/**
 * The encyclopedia entry of a result.
 */
public class BaikeDetail {
    private String description;
    /**
     * The JSON uses snake_case keys, so the annotation maps each one to its camelCase field.
     */
    @SerializedName("baike_url")
    private String baikeUrl;
    @SerializedName("image_url")
    private String imageUrl;

    public String getDescription() {
        return description;
    }

    public String getBaikeUrl() {
        return baikeUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
