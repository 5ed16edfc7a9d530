/*
 * Serializable pair of minimum and maximum values, kept as strings rather than numbers.
 */
package com.common.base.model.doctorShow;

import java.io.Serializable;

public class InspectionNormalElement implements Serializable {
    public String minValue;
    public String maxValue;
}
