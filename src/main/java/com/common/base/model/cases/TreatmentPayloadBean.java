/*
 * Serializable treatment payload: two public text fields plus a stage list reached only through
 * its getter and setter.
 */
package com.common.base.model.cases;

import java.io.Serializable;
import java.util.List;

public class TreatmentPayloadBean implements Serializable{

    public String medicalTreatment;
    public String surgicalTreatment;
    private List<StagesV2Bean> stagesV2;

    public List<StagesV2Bean> getStagesV2() {
        return stagesV2;
    }

    public void setStagesV2(List<StagesV2Bean> stagesV2) {
        this.stagesV2 = stagesV2;
    }
}
