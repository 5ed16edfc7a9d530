/*
 * Adds to City a list of AreaCity entries, which starts empty; the setter replaces the list
 * reference rather than copying its contents.
 */
package com.galdalix.expert.json;

import java.util.ArrayList;
import java.util.List;

public class Citys extends City {
    List<AreaCity> areaCities = new ArrayList<AreaCity>();

    public List<AreaCity> getAreaCities() {
        return areaCities;
    }

    public void setAreaCities(List<AreaCity> areaCities) {
        this.areaCities = areaCities;
    }
}
