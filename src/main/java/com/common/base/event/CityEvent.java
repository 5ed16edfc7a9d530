/*
 * Carries princeCity, city and district codes with their names, set field by field.
 */
package com.common.base.event;

public class CityEvent {
    public int princeCityCode;
    public int cityCode;
    public int districtCode;
    public String princeCityName;
    public String cityName;
    public String districtName;
}
