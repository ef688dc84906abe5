/*
 * Plain mutable holder of nine card fields, each a String with a getter and a setter and no
 * checks, so any field stays null until it is set and every setter accepts null.
 */
package com.valmedex.identify.view;

/**
 * The fields of an ID card, front and back.
 */
public class IDCardInfo {
    /**
     * The fields from name through idNumber are the ones IdCardTest's front-side answer carries;
     * the last three come from the back side's answer.
     */
    private String name;
    private String gender;
    private String ethnic;
    /**
     * Kept as text, so a birthday such as 19900101 keeps its exact digits instead of being parsed
     * as a date or number.
     */
    private String birthday;
    private String address;
    /**
     * Also text: 110101199001010011 has eighteen digits, far more than an int holds.
     */
    private String idNumber;
    private String signDate;
    private String expiryDate;
    private String issueAuthority;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getEthnic() {
        return ethnic;
    }

    public void setEthnic(String ethnic) {
        this.ethnic = ethnic;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public String getSignDate() {
        return signDate;
    }

    public void setSignDate(String signDate) {
        this.signDate = signDate;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public String getIssueAuthority() {
        return issueAuthority;
    }

    public void setIssueAuthority(String issueAuthority) {
        this.issueAuthority = issueAuthority;
    }
}
