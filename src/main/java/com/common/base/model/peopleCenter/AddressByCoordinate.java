/*
 * Serializable address given as province, city, area, street and committee codes, plus a street
 * name and a detail address.
 */
package com.common.base.model.peopleCenter;

import java.io.Serializable;

public class AddressByCoordinate implements Serializable {
    public String cityCode;
    public String provinceCode;
    public String areaCode;
    public String streetCode;
    public String streetName;
    public String committeeCode;
    public String detailAddress;
}
