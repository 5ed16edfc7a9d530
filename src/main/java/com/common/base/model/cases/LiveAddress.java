/*
 * Serializable address record holding codes for province, city, area, street and committee, the
 * street and committee names, and a free-text detail address.
 */
package com.common.base.model.cases;

import java.io.Serializable;

public class LiveAddress implements Serializable {
    public String committeeName;
    public String streetName;
    public String provinceCode;
    public String cityCode;
    public String areaCode;
    public String streetCode;
    public String committeeCode;
    public String detailAddress;
}
