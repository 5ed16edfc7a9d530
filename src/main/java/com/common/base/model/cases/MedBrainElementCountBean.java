/*
 * Carries five element counts, four as plain ints that read 0 until set and one as a list of
 * integers. Paired getters and setters store and return the values with no other logic.
 */
package com.common.base.model.cases;

import java.util.List;

public class MedBrainElementCountBean {

    /**
     * diagnosisCount : 0
     * doubtAndAnswerCount : [-1,0,0]
     * essentialPointCount : 0
     * symptomCount : 0
     * treatmentCount : 0
     */

    private int diagnosisCount;
    /**
     * Unlike the int counts, this list stays null until setDoubtAndAnswerCount is called, so
     * readers must check it before indexing. The sample shows three entries.
     */
    private List<Integer> doubtAndAnswerCount;
    private int essentialPointCount;
    private int symptomCount;
    private int treatmentCount;

    public int getDiagnosisCount() {
        return diagnosisCount;
    }

    public List<Integer> getDoubtAndAnswerCount() {
        return doubtAndAnswerCount;
    }

    public int getEssentialPointCount() {
        return essentialPointCount;
    }

    public int getSymptomCount() {
        return symptomCount;
    }

    public int getTreatmentCount() {
        return treatmentCount;
    }

    public void setDiagnosisCount(int diagnosisCount) {
        this.diagnosisCount = diagnosisCount;
    }

    public void setDoubtAndAnswerCount(List<Integer> doubtAndAnswerCount) {
        this.doubtAndAnswerCount = doubtAndAnswerCount;
    }

    public void setEssentialPointCount(int essentialPointCount) {
        this.essentialPointCount = essentialPointCount;
    }

    public void setSymptomCount(int symptomCount) {
        this.symptomCount = symptomCount;
    }

    public void setTreatmentCount(int treatmentCount) {
        this.treatmentCount = treatmentCount;
    }
}
