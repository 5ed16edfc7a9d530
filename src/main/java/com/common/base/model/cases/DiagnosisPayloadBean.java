/*
 * Serializable holder of one diagnosis string, with a plain getter and setter.
 */
package com.common.base.model.cases;

import java.io.Serializable;

public class DiagnosisPayloadBean implements Serializable {
    public String diagnosis;

    public String getDiagnosis() {
        return diagnosis;
    }

    public void setDiagnosis(String diagnosis) {
        this.diagnosis = diagnosis;
    }
}
