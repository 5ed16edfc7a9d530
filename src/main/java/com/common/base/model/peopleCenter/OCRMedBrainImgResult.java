/*
 * Groups four public string fields that are read and written directly, without accessors.
 */
package com.common.base.model.peopleCenter;

public class OCRMedBrainImgResult {

    public String name;
    public String value;
    public String code;

    public String normal;

}
