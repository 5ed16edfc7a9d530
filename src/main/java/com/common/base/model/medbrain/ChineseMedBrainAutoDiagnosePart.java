/*
 * Plain holder of three public text fields, read and written directly without accessors.
 */
package com.common.base.model.medbrain;

public class ChineseMedBrainAutoDiagnosePart {
    public String companyName;
    public String diagnosticBasis;
    public String therapeuticRegimen;
}
