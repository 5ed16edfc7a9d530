/*
 * Serializable record of one assessment of an answer. It holds who assessed whom and when, the
 * distribution id, whether the answer was accepted, an int rank and free assessment text.
 * DistributionDiaries holds one of these in its assessments field.
 */
package com.galdalix.expert.javabean;

import java.io.Serializable;

public class AnswerAssessments implements Serializable {
    private String assessTo;
    private String assessBy;
    /**
     * Kept as an unparsed string; no time format is enforced here.
     */
    private String assessTime;
    /**
     * Primitive int, so an absent value reads as 0 rather than null.
     */
    private int distributionId;
    /**
     * Exposed through isAcceptAnswer, the is-prefixed getter form for a primitive boolean.
     */
    private boolean acceptAnswer;
    /**
     * 等级
     */
    private int rank;
    /**
     * Free-text assessment; null until set.
     */
    private String assessment;

    public String getAssessTo() {
        return assessTo;
    }

    public void setAssessTo(String assessTo) {
        this.assessTo = assessTo;
    }

    public String getAssessBy() {
        return assessBy;
    }

    public void setAssessBy(String assessBy) {
        this.assessBy = assessBy;
    }

    public String getAssessTime() {
        return assessTime;
    }

    public void setAssessTime(String assessTime) {
        this.assessTime = assessTime;
    }

    public int getDistributionId() {
        return distributionId;
    }

    public void setDistributionId(int distributionId) {
        this.distributionId = distributionId;
    }

    public boolean isAcceptAnswer() {
        return acceptAnswer;
    }

    public void setAcceptAnswer(boolean acceptAnswer) {
        this.acceptAnswer = acceptAnswer;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public String getAssessment() {
        return assessment;
    }

    public void setAssessment(String assessment) {
        this.assessment = assessment;
    }
}
