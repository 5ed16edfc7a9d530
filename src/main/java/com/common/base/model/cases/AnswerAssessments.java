package com.common.base.model.cases;

import java.io.Serializable;

public class AnswerAssessments implements Serializable {
    public String assessment;
    public boolean arbitration;
    public String distributionId;
    public boolean acceptAnswer;

    public String getAssessment() {
        return assessment;
    }

    public boolean getArbitration() {
        return arbitration;
    }

    public String getDistributionId() {
        return distributionId;
    }

    public void setAcceptAnswer(boolean acceptAnswer) {
        this.acceptAnswer = acceptAnswer;
    }

    public void setAssessment(String assessment) {
        this.assessment = assessment;
    }
}
