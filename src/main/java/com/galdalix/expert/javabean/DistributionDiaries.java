/*
 * Serializable record of one distribution of a case. It holds who distributed it to whom and when,
 * and whether and when the receiver responded or timed out. It also holds the round number and the
 * nested AnswerAssessments and Diagnosis objects.
 */
package com.galdalix.expert.javabean;

import java.io.Serializable;

public class DistributionDiaries implements Serializable {
    /**
     * Primitive int, so an unset id reads as 0.
     */
    private int distributionId;
    private String distributorId;
    private String receiverId;
    /**
     * Times are kept as unparsed strings, here and in responseTime.
     */
    private String distributionTime;
    private boolean responseTimeout;
    private String responseTime;
    /**
     * Nested objects are held by reference and are null until set.
     */
    private AnswerAssessments assessments;
    private Diagnosis diagnosis;
    /**
     * isAnswer() and setAnswer() read and write this field, not answer; answer is touched by no
     * method here and keeps its default false.
     */
    private boolean isAnswer;
    private boolean answer;
    /**
     * Primitive int, so an unset round reads as 0; the getter and setter keep the same spelling.
     */
    private int distributioonRound;

    public int getDistributionId() {
        return distributionId;
    }

    public void setDistributionId(int distributionId) {
        this.distributionId = distributionId;
    }

    public String getDistributorId() {
        return distributorId;
    }

    public void setDistributorId(String distributorId) {
        this.distributorId = distributorId;
    }

    public String getReceiverId() {
        return receiverId;
    }

    public void setReceiverId(String receiverId) {
        this.receiverId = receiverId;
    }

    public String getDistributionTime() {
        return distributionTime;
    }

    public void setDistributionTime(String distributionTime) {
        this.distributionTime = distributionTime;
    }

    public boolean isResponseTimeout() {
        return responseTimeout;
    }

    public void setResponseTimeout(boolean responseTimeout) {
        this.responseTimeout = responseTimeout;
    }

    public String getResponseTime() {
        return responseTime;
    }

    public void setResponseTime(String responseTime) {
        this.responseTime = responseTime;
    }

    public Diagnosis getDiagnosis() {
        return diagnosis;
    }

    public void setDiagnosis(Diagnosis diagnosis) {
        this.diagnosis = diagnosis;
    }

    /**
     * With the is-prefix, bean tools see this as a property named answer, backed by the isAnswer
     * field.
     */
    public boolean isAnswer() {
        return isAnswer;
    }

    public void setAnswer(boolean answer) {
        isAnswer = answer;
    }

    public int getDistributioonRound() {
        return distributioonRound;
    }

    public void setDistributioonRound(int distributioonRound) {
        this.distributioonRound = distributioonRound;
    }

    public AnswerAssessments getAssessments() {
        return assessments;
    }

    public void setAssessments(AnswerAssessments assessments) {
        this.assessments = assessments;
    }
}
