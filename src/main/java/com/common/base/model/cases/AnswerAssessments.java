/*
 * Serializable assessment of an answer: assessment text, a nested arbitration record, a long
 * distribution id and an accept flag. Getters cover the text, the arbitration and the id, while
 * setters cover the text and the accept flag. arbitration stays null unless it is set.
 */
package com.common.base.model.cases;

import java.io.Serializable;

public class AnswerAssessments implements Serializable {
    public String assessment;
    public ArbitrationBean arbitration;
    public long distributionId;
    public boolean acceptAnswer;

    public String getAssessment() {
        return assessment;
    }

    public ArbitrationBean getArbitration() {
        return arbitration;
    }

    public long getDistributionId() {
        return distributionId;
    }

    public void setAcceptAnswer(boolean acceptAnswer) {
        this.acceptAnswer = acceptAnswer;
    }

    public void setAssessment(String assessment) {
        this.assessment = assessment;
    }

    /**
     * Holds an arbitration message and its own acceptAssess flag, separate from the outer
     * acceptAnswer.
     */
    public static class ArbitrationBean implements Serializable {
        public String arbitrationMessage;
        public boolean acceptAssess;
    }
}
