/*
 * Maps integer request codes for image-recognition categories to display names, with lookups by
 * code that return the name, a presence flag or the constant itself. Each lookup scans values() in
 * declaration order and returns at the first match. An unknown code gives an empty string, false
 * or null respectively.
 */
package com.valmedex.identify.enums;

public enum ImgEnum {

    /**
     * Codes run from 601 to 608 and are unique. If two constants ever shared a code, every lookup
     * would return the earlier one.
     */
    REQUEST_CODE_ADVANCED_GENERAL(601, "通用"),
    REQUEST_CODE_ANIMAL_DETECT(602, "动物"),
    REQUEST_CODE_PLANT_DETECT(603, "植物"),
    REQUEST_CODE_LANDMARK(604, "地标"),
    REQUEST_CODE_INGREDIENT(605, "果蔬"),
    REQUEST_CODE_DISH_DETECT(606, "菜品"),
    REQUEST_CODE_CARDETECT(607, "车辆"),
    REQUEST_CODE_LOGO_SEARCH(608, "LOGO");

    private int type;
    private String name;

    ImgEnum(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public static String getNameByType(int type) {
        for (ImgEnum e : ImgEnum.values()) {
            if (e.getType() == type)
                return e.getName();
        }
        return "";
    }

    public static boolean has(int type){
        for(ImgEnum e: ImgEnum.values()){
            if(e.getType() == type){
                return true;
            }
        }
        return false;
    }

    public static ImgEnum getByValue(int value) {
        for (ImgEnum e : ImgEnum.values()) {
            if (e.getType() == value) {
                return e;
            }
        }
        return null;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

}
