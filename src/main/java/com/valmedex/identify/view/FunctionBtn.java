package com.valmedex.identify.view;

/**
 * A function of the app: its name and its type (OCREnum or ImgEnum).
 */
public class FunctionBtn {
    private String name;
    private int type;

    public FunctionBtn(String name, int type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }
}
