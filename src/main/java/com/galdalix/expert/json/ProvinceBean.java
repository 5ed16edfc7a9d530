/*
 * Holds a fixed name and a city list that starts empty. getCityList returns the list itself, not a
 * copy.
 */
package com.galdalix.expert.json;

import java.util.ArrayList;

/** A province of province_data.xml with its cities. */
public class ProvinceBean {
    private String name;
    private ArrayList<CityBean> cityList = new ArrayList<CityBean>();

    public ProvinceBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public ArrayList<CityBean> getCityList() {
        return cityList;
    }
}
