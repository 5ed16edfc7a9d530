/*
 * Request body carrying a single disease string.
 */
package com.common.base.model;

public class PatientConsultDiseaseBody {
    public String disease;
}
