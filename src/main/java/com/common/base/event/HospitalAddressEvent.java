/*
 * Carries a hospitalName and address plus princeCity, city and district codes and names, set field
 * by field.
 */
package com.common.base.event;

public class HospitalAddressEvent {
    public int cityCode;
    public int districtCode;
    public String hospitalName;
    public int princeCityCode;
    public String address;
    public String cityName;
    public String princeCityName;
    public String districtName;
}
