/*
 * Carries the inputs for one case-assistance request: a disease name, a patient user id, a list of
 * symptom names and a list of inspection element factor codes, all stored and returned as given
 * with no checks.
 */
package com.common.base.model.cases;

import java.util.List;

public class AssistantCaseCommand {
    private String diseaseName;
    /**
     * The setters keep the caller's own list, so later edits to that list show in this command.
     */
    private List<String> inspectionElementFactorCodes;
    private String patientUserId;
    private List<String> symptomNames;

    public String getDiseaseName() {
        return diseaseName;
    }

    public List<String> getInspectionElementFactorCodes() {
        return inspectionElementFactorCodes;
    }

    public String getPatientUserId() {
        return patientUserId;
    }

    public List<String> getSymptomNames() {
        return symptomNames;
    }

    public void setDiseaseName(String diseaseName) {
        this.diseaseName = diseaseName;
    }

    public void setInspectionElementFactorCodes(List<String> inspectionElementFactorCodes) {
        this.inspectionElementFactorCodes = inspectionElementFactorCodes;
    }

    public void setPatientUserId(String patientUserId) {
        this.patientUserId = patientUserId;
    }

    public void setSymptomNames(List<String> symptomNames) {
        this.symptomNames = symptomNames;
    }
}
