package com.common.base.model.cases;

import java.io.Serializable;

public class LiveAddress implements Serializable {
    public String provinceCode;
    public int cityCode;
    public String areaCode;
    public String streetCode;
    public Object streetName;
    public String committeeCode;
    public String detailAddress;
    public Object committeeName;
}
