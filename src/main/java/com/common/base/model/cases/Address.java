/*
 * Serializable address made of three int codes (province, city and district), each with a getter
 * and a setter. A code that was never set reads as 0, so an unset code cannot be told apart from
 * an explicit 0.
 */
package com.common.base.model.cases;

import java.io.Serializable;

public class Address implements Serializable {
    public int provinceCode;
    public int cityCode;
    public int districtCode;

    public int getDistrictCode() {
        return districtCode;
    }

    public int getProvinceCode() {
        return provinceCode;
    }

    public int getCityCode() {
        return cityCode;
    }

    public void setCityCode(int cityCode) {
        this.cityCode = cityCode;
    }

    public void setDistrictCode(int districtCode) {
        this.districtCode = districtCode;
    }

    public void setProvinceCode(int provinceCode) {
        this.provinceCode = provinceCode;
    }
}
