/*
 * Holds a doctor's id and three point amounts, all as strings, and is Serializable. Each
 * @SerializedName repeats its field's name, so Gson keeps the same JSON key even if the Java field
 * is later renamed.
 */
package com.common.base.model.peopleCenter;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PolicyAwardBean implements Serializable {
    @SerializedName("doctorId")
    private String doctorId;

    /**
     * The amounts are strings, so arithmetic needs parsing first, for example with
     * Integer.parseInt, which throws NumberFormatException on null or non-numeric text.
     */
    @SerializedName("solveCaseAwardCashablePoint")
    private String solveCaseAwardCashablePoint;

    @SerializedName("solveCostConfirmCaseAwardEduPoint")
    private String solveCostConfirmCaseAwardEduPoint;

    @SerializedName("userHealthInquiryCostPoint")
    private String userHealthInquiryCostPoint;

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getSolveCaseAwardCashablePoint() {
        return solveCaseAwardCashablePoint;
    }

    public void setSolveCaseAwardCashablePoint(String solveCaseAwardCashablePoint) {
        this.solveCaseAwardCashablePoint = solveCaseAwardCashablePoint;
    }

    public String getSolveCostConfirmCaseAwardEduPoint() {
        return solveCostConfirmCaseAwardEduPoint;
    }

    public void setSolveCostConfirmCaseAwardEduPoint(String solveCostConfirmCaseAwardEduPoint) {
        this.solveCostConfirmCaseAwardEduPoint = solveCostConfirmCaseAwardEduPoint;
    }

    public String getUserHealthInquiryCostPoint() {
        return userHealthInquiryCostPoint;
    }

    public void setUserHealthInquiryCostPoint(String userHealthInquiryCostPoint) {
        this.userHealthInquiryCostPoint = userHealthInquiryCostPoint;
    }
}
