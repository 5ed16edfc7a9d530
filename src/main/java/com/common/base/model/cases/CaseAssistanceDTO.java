/*
 * Bundles four string lists (disease, personal and family history plus product names), each set
 * and returned as the same reference with no copy or checks; a list stays null until its setter
 * runs.
 */
package com.common.base.model.cases;

import java.util.List;

public class CaseAssistanceDTO {
    //疾病史
    private List<String> diseaseHistory;
    //个人史
    private List<String> personalHistory;
    //家族史
    private List<String> familyHistory;
    //使用过的药品
    private List<String> productNames;

    public List<String> getDiseaseHistory() {
        return diseaseHistory;
    }

    public List<String> getFamilyHistory() {
        return familyHistory;
    }

    public List<String> getPersonalHistory() {
        return personalHistory;
    }

    public List<String> getProductNames() {
        return productNames;
    }

    public void setDiseaseHistory(List<String> diseaseHistory) {
        this.diseaseHistory = diseaseHistory;
    }

    public void setFamilyHistory(List<String> familyHistory) {
        this.familyHistory = familyHistory;
    }

    public void setPersonalHistory(List<String> personalHistory) {
        this.personalHistory = personalHistory;
    }

    public void setProductNames(List<String> productNames) {
        this.productNames = productNames;
    }
}
