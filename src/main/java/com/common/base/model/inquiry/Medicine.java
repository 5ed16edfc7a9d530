/*
 * Serializable prescription record combining treatment and drug lists, a prescription comment, a
 * drug instruction and a StageBean. Three constructors each fill a different subset and leave
 * every other field null.
 */
package com.common.base.model.inquiry;

import com.common.base.model.cases.StageBean;
import com.common.base.model.followUp.DrugDetail;
import java.io.Serializable;
import java.util.List;

public class Medicine implements Serializable {
    public List<TreatmentDetailBean> treatmentDetails;
    public List<DrugDetail> drugDetails;
    public String prescriptionComment;
    public StageBean stage;
    public String drugInstruction;

    /**
     * Leaves all five fields null, so they must be filled one by one afterwards.
     */
    public Medicine() {
    }

    public Medicine(StageBean stage) {
        this.stage = stage;
    }

    /**
     * Stores both given lists by reference, so later changes to them show here. Stage,
     * prescriptionComment and drugInstruction remain null.
     */
    public Medicine(List<DrugDetail> drugDetails, List<TreatmentDetailBean> treatmentDetails) {
        this.drugDetails = drugDetails;
        this.treatmentDetails = treatmentDetails;
    }

    public String getPrescriptionComment() {
        return prescriptionComment;
    }

    public void setPrescriptionComment(String prescriptionComment) {
        this.prescriptionComment = prescriptionComment;
    }
}
