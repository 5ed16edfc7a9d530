package com.common.base.model;

import java.io.Serializable;
import java.util.List;

public class City implements Serializable {
    public String code;
    public String name;
    public int parentCode;
    public List<City> subDivisions;
}
