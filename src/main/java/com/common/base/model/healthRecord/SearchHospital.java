package com.common.base.model.healthRecord;

import java.io.Serializable;

public class SearchHospital implements Serializable {
    public int cityCode;
    public int districtCode;
    public String hospitalName;
    public String code;
    public String address;
    public int provinceCode;
    public String province;
    public String city;
    public String area;

    public String getHospitalName() {
        return hospitalName;
    }

    public String getCode() {
        return code;
    }

    public String getAddress() {
        return address;
    }

    public int getProvinceCode() {
        return provinceCode;
    }

    public int getCityCode() {
        return cityCode;
    }

    public int getDistrictCode() {
        return districtCode;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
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

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setArea(String area) {
        this.area = area;
    }
}
