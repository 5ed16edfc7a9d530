/*
 * Holds the same three public text fields as ChineseMedBrainAutoDiagnosePart, as a separate type.
 */
package com.common.base.model.medbrain;

public class MedBrainElementChineseBean {
    public String companyName;
    public String diagnosticBasis;
    public String therapeuticRegimen;
}
