/*
 * Records one distribution of a case: who distributed it and when, the round, the receiver and
 * response time, whether the response timed out, the attached assessment and diagnosis, plus
 * itemIndex and isExpand. All fields are plain values behind accessors. The only logic lies in how
 * the answer accessors are wired.
 */
package com.common.base.model.cases;

import com.common.base.model.doctor.Diagnosis;

import java.io.Serializable;

public class DistributionDiaries implements Serializable {
    /**
     * A primitive long, so an absent id reads 0.
     */
    private long distributionId;//当前分配相关数值ID
    private String distributorId;//分配人员ID
    private String distributionTime;//分配时间
    /**
     * Reached only as distributioonRound through its getter and setter; it is an int and reads 0
     * if never set.
     */
    private int distributioonRound;
    private String receiverId;//接诊人员ID
    private String responseTime;//接诊时间
    /**
     * setAnswer and isAnswer read and write the private isAnswer field below, not this public one,
     * so the two flags can hold different values.
     */
    public boolean answer;
    private boolean isAnswer;
    private AnswerAssessments assessments;//分配会诊评估
    private Diagnosis diagnosis;//分配会诊的详情
    private int itemIndex;
    /**
     * Written by setExpand and read by isExpand; it is false on a new instance.
     */
    private boolean isExpand;
    private boolean responseTimeout;//超时应答

    public AnswerAssessments getAssessments() {
        return assessments;
    }

    public Diagnosis getDiagnosis() {
        return diagnosis;
    }

    public int getDistributioonRound() {
        return distributioonRound;
    }

    public int getItemIndex() {
        return itemIndex;
    }

    public String getDistributionTime() {
        return distributionTime;
    }

    public String getDistributorId() {
        return distributorId;
    }

    public String getResponseTime() {
        return responseTime;
    }

    public String getReceiverId() {
        return receiverId;
    }

    public boolean isAnswer() {
        return isAnswer;
    }

    public long getDistributionId() {
        return distributionId;
    }

    public boolean isExpand() {
        return isExpand;
    }


    public boolean isResponseTimeout() {
        return responseTimeout;
    }

    public void setAnswer(boolean answer) {
        isAnswer = answer;
    }

    public void setAssessments(AnswerAssessments assessments) {
        this.assessments = assessments;
    }

    public void setDiagnosis(Diagnosis diagnosis) {
        this.diagnosis = diagnosis;
    }

    public void setDistributionTime(String distributionTime) {
        this.distributionTime = distributionTime;
    }

    public void setDistributionId(long distributionId) {
        this.distributionId = distributionId;
    }

    public void setDistributioonRound(int distributioonRound) {
        this.distributioonRound = distributioonRound;
    }

    public void setDistributorId(String distributorId) {
        this.distributorId = distributorId;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public void setItemIndex(int itemIndex) {
        this.itemIndex = itemIndex;
    }

    public void setReceiverId(String receiverId) {
        this.receiverId = receiverId;
    }

    public void setResponseTime(String responseTime) {
        this.responseTime = responseTime;
    }

    public void setResponseTimeout(boolean responseTimeout) {
        this.responseTimeout = responseTimeout;
    }
}
