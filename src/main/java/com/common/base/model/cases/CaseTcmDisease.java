/*
 * Holds TcmDiseaseAndSymptom entries and Western diagnosis strings behind accessors, and reports
 * whether both are empty.
 */
package com.common.base.model.cases;

import com.galbetra.android.lib.util.ListUtils;

import java.util.List;

public class CaseTcmDisease {

    private List<TcmDiseaseAndSymptom> tcmDiseaseAndSymptoms;
    private List<String> westernMedicineDiagnosis;

    public List<TcmDiseaseAndSymptom> getTcmDiseaseAndSymptoms() {
        return tcmDiseaseAndSymptoms;
    }

    public List<String> getWesternMedicineDiagnosis() {
        return westernMedicineDiagnosis;
    }

    public void setTcmDiseaseAndSymptoms(List<TcmDiseaseAndSymptom> tcmDiseaseAndSymptoms) {
        this.tcmDiseaseAndSymptoms = tcmDiseaseAndSymptoms;
    }

    public void setWesternMedicineDiagnosis(List<String> westernMedicineDiagnosis) {
        this.westernMedicineDiagnosis = westernMedicineDiagnosis;
    }

    /**
     * True only when ListUtils reports both lists empty; a single Western diagnosis with no
     * TcmDiseaseAndSymptom entries already gives false.
     */
    public boolean isEmpty() {
        return !(!ListUtils.isEmpty(tcmDiseaseAndSymptoms) || !ListUtils.isEmpty(westernMedicineDiagnosis));
    }
}
