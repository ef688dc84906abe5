package com.valmedex.identify.presenter.entity;

import com.google.gson.annotations.SerializedName;

/**
 * One result of an image recognition, as the service answers it.
 */
public class IdentifyData {
    private String name;
    private String score;
    @SerializedName("baike_info")
    private BaikeDetail baikeInfo;

    public String getName() {
        return name;
    }

    public String getScore() {
        return score;
    }

    public BaikeDetail getBaikeInfo() {
        return baikeInfo;
    }
}
