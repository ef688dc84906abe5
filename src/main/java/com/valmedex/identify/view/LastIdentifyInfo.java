package com.valmedex.identify.view;

/**
 * A saved recognition: its name, its type (OCREnum or ImgEnum) and its result as JSON.
 */
public class LastIdentifyInfo {
    private String name;
    private int type;
    private String info;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
