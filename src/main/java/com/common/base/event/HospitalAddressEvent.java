package com.common.base.event;

public class HospitalAddressEvent {
    public String hospitalName;
    public String cityCode;
    public String districtCode;
    public String princeCityCode;
    public String address;
    public String cityName;
    public String princeCityName;
    public String districtName;
}
