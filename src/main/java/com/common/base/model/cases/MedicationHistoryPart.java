/*
 * Serializable record of a medication name with a medication time and its unit, all stored as
 * strings.
 */
package com.common.base.model.cases;

import java.io.Serializable;

public class MedicationHistoryPart implements Serializable {
    public String name;
    public String medicationTime;
    public String medicationTimeUnit;
}
