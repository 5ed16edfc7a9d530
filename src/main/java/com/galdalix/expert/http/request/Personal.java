/*
 * Serializable bag of profile fields exposed through plain getter and setter pairs with no checks,
 * so every String starts as null and every int as 0 until set.
 */
package com.galdalix.expert.http.request;

import java.io.Serializable;

/**
 * The user's profile as the profile screens edit it and pass it to each other.
 */
public class Personal implements Serializable {
    /**
     * A fixed serialVersionUID keeps Java serialization from deriving one from the class shape, so
     * instances written before a compatible field change can still be read.
     */
    private static final long serialVersionUID = 1L;

    private String name;
    /**
     * sex and gender are separate fields that nothing here keeps in step; setting one leaves the
     * other as it was.
     */
    private String sex;
    private String gender;
    private String birthday;
    private String email;
    private String phone;
    private String headImg;
    /**
     * area is free text, held apart from the three numeric codes below; nothing here derives one
     * from the other.
     */
    private String area;
    private String collage;
    private String society;
    private String brief;
    private String skilledFields;
    /**
     * The codes are ints, so a code never set reads as 0 and cannot be told apart from a real 0.
     */
    private int provinceCode;
    private int cityCode;
    private int districtCode;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getCollage() {
        return collage;
    }

    public void setCollage(String collage) {
        this.collage = collage;
    }

    public String getSociety() {
        return society;
    }

    public void setSociety(String society) {
        this.society = society;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public String getSkilledFields() {
        return skilledFields;
    }

    public void setSkilledFields(String skilledFields) {
        this.skilledFields = skilledFields;
    }

    public int getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(int provinceCode) {
        this.provinceCode = provinceCode;
    }

    public int getCityCode() {
        return cityCode;
    }

    public void setCityCode(int cityCode) {
        this.cityCode = cityCode;
    }

    public int getDistrictCode() {
        return districtCode;
    }

    public void setDistrictCode(int districtCode) {
        this.districtCode = districtCode;
    }
}
