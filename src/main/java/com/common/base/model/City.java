/*
 * Serializable tree node with code, parentCode and name, and its child City entries in
 * subDivisions.
 */
package com.common.base.model;

import java.io.Serializable;
import java.util.List;

public class City implements Serializable {
    public int code;
    public int parentCode;
    public String name;
    public List<City> subDivisions;
}
