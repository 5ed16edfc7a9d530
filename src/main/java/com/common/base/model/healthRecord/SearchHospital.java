/*
 * Carries a hospital's name, code, address, numeric province, city and district codes, and region
 * names through Android Parcels, with a getter and a setter for each field. The Parcel constructor
 * reads the fields in exactly the order that writeToParcel writes them, ints with readInt and
 * strings with readString. The class implements only Parcelable, not Serializable.
 */
package com.common.base.model.healthRecord;

import android.os.Parcel;
import android.os.Parcelable;

/** A hospital; the pickers hand it back as a Parcelable extra. */
public class SearchHospital implements Parcelable {
    public int cityCode;
    public int districtCode;
    public String hospitalName;
    public String code;
    public String address;
    public int provinceCode;
    public String province;
    public String city;
    public String area;

    public SearchHospital() {
    }

    /**
     * The order is cityCode, districtCode, hospitalName, code, address, provinceCode, province,
     * city, area. Reading in any other order would hand ints and strings to the wrong fields.
     */
    protected SearchHospital(Parcel in) {
        cityCode = in.readInt();
        districtCode = in.readInt();
        hospitalName = in.readString();
        code = in.readString();
        address = in.readString();
        provinceCode = in.readInt();
        province = in.readString();
        city = in.readString();
        area = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and readString gives it back as null, so unset strings survive.
        // The int codes travel as 0 when never set.
        dest.writeInt(cityCode);
        dest.writeInt(districtCode);
        dest.writeString(hospitalName);
        dest.writeString(code);
        dest.writeString(address);
        dest.writeInt(provinceCode);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(area);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable needs this to rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<SearchHospital> CREATOR = new Creator<SearchHospital>() {
        @Override
        public SearchHospital createFromParcel(Parcel in) {
            return new SearchHospital(in);
        }

        @Override
        public SearchHospital[] newArray(int size) {
            return new SearchHospital[size];
        }
    };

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

    /**
     * Every field has a setter, so a caller can fill an instance built with the no-argument
     * constructor field by field before parceling it.
     */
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
