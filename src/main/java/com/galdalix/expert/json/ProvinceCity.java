package com.galdalix.expert.json;

import java.util.ArrayList;
import java.util.List;

/** A province of region.xml with its cities. */
public class ProvinceCity extends City {
    private List<Citys> citys = new ArrayList<Citys>();

    public List<Citys> getCitys() {
        return citys;
    }
}
