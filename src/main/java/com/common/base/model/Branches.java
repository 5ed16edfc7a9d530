/*
 * Holds a departmentName and a code, both strings, in public fields.
 */
package com.common.base.model;

import java.io.Serializable;

public class Branches implements Serializable {
    public String departmentName;
    public String code;
}
