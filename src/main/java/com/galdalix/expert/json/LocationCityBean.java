/*
 * Holds one city value as a plain string, set through the constructor or setter and read back
 * unchanged.
 */
package com.galdalix.expert.json;

public class LocationCityBean {

    String cityValue;

    public LocationCityBean(String cValue) {
        cityValue = cValue;
    }

    public String getCityValue() {
        return cityValue;
    }

    public void setCityValue(String cityValue) {
        this.cityValue = cityValue;
    }
}
