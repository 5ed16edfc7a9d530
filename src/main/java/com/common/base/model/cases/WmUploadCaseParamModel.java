/*
 * Carries six free-text clinical attributes of a case for upload: symptom, sign, auxiliary
 * examination, comorbidity, risk factors and etiology. They are private Strings behind plain
 * getters and setters, and the class is Serializable so it can be passed whole. Every field starts
 * null, and each setter only replaces its own field.
 */
package com.common.base.model.cases;

import java.io.Serializable;

public class WmUploadCaseParamModel implements Serializable {
    //症状
    private String symptom;
    //体征
    private String sign;
    //辅助检查
    private String accessoryExamination;
    //并发症
    private String comorbidity;
    //病因/高危因素
    private String highRiskFactors;
    //病因
    private String etiology;

    public String getAccessoryExamination() {
        return accessoryExamination;
    }

    public String getComorbidity() {
        return comorbidity;
    }

    public String getEtiology() {
        return etiology;
    }

    /**
     * Risk factors and etiology are stored separately, so setting one leaves the other unchanged.
     */
    public String getHighRiskFactors() {
        return highRiskFactors;
    }

    public String getSign() {
        return sign;
    }

    public String getSymptom() {
        return symptom;
    }

    public void setAccessoryExamination(String accessoryExamination) {
        this.accessoryExamination = accessoryExamination;
    }

    public void setComorbidity(String comorbidity) {
        this.comorbidity = comorbidity;
    }

    public void setEtiology(String etiology) {
        this.etiology = etiology;
    }

    public void setHighRiskFactors(String highRiskFactors) {
        this.highRiskFactors = highRiskFactors;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setSymptom(String symptom) {
        this.symptom = symptom;
    }
}
