/*
 * Serializable treatment entry: a name, a boxed period that stays null when absent, and its
 * periodUnit.
 */
package com.common.base.model.inquiry;

import java.io.Serializable;

public class TreatmentDetailBean implements Serializable {
    public Double period;
    public String periodUnit;
    public String name;
}
