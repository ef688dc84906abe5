/*
 * Maps integer request codes for text-recognition document types to display names, with a name
 * lookup and a presence check. Both scan values() in declaration order and return at the first
 * match. That order is not numeric: 201 comes second, and 140 comes before 123. An unknown code
 * gives an empty string or false, and there is no lookup that returns the constant.
 */
package com.valmedex.identify.enums;

public enum OCREnum {
    REQUEST_CODE_ACCURATE_BASIC(107,"通用文字"),
    REQUEST_CODE_IDCARD(201,"身份证"),
    REQUEST_CODE_BANKCARD(111,"银行卡"),
    REQUEST_CODE_VEHICLE_LICENSE(120,"行驶证"),
    REQUEST_CODE_DRIVING_LICENSE(121,"驾驶证"),
    REQUEST_CODE_LICENSE_PLATE(122,"车牌"),
    REQUEST_CODE_WRITTEN_TEXT(140,"手写文字"),
    REQUEST_CODE_BUSINESS_LICENSE(123,"营业执照"),
    REQUEST_CODE_RECEIPT(124,"通用票据"),
    REQUEST_CODE_NUMBERS(126,"数字"),
    REQUEST_CODE_QRCODE(127,"二维码"),
    REQUEST_CODE_VATINVOICE(131,"增值税发票"),
    REQUEST_CODE_TRAINTICKET(135,"火车票"),
    REQUEST_CODE_TRIP_TICKET(136,"行程单"),
    REQUEST_CODE_CAR_SELL_INVOICE(137,"机动车销售发票");

    private int type;
    private String name;

    OCREnum(int type, String name){
        this.type = type;
        this.name = name;
    }

    public static String getNameByType(int type) {
        for (OCREnum e : OCREnum.values()) {
            if (e.getType() == type)
                return e.getName();
        }
        // An unlisted code such as 999 gets an empty string here, never null.
        return "";
    }

    public static boolean has(int type){
        for(OCREnum e: OCREnum.values()){
            if(e.getType() == type){
                return true;
            }
        }
        return false;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
