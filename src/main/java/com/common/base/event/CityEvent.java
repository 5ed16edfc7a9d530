package com.common.base.event;

public class CityEvent {
    public String princeCityName;
    public String cityName;
    public String districtName;
    public int cityCode;
    public int districtCode;
    public String princeCityCode;
}
