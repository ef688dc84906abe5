package com.valmedex.identify.presenter.entity;

/**
 * A panorama with its view count; selected is 1 for a selected one.
 */
public class PanoramaData {
    private String iconUrl;
    private String name;
    private int pvCount;
    private Integer selected;

    public String getIconUrl() {
        return iconUrl;
    }

    public String getName() {
        return name;
    }

    public int getPvCount() {
        return pvCount;
    }

    public Integer getSelected() {
        return selected;
    }
}
