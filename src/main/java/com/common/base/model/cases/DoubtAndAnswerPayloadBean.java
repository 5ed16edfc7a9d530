/*
 * Carries a doubt text and an answer text, each wrapped in its own nested bean, so a payload can
 * hold either one alone; both are null until their setters run.
 */
package com.common.base.model.cases;

import java.io.Serializable;

public class DoubtAndAnswerPayloadBean implements Serializable {
    private DoubtBean doubt;
    private AnswerBean answer;

    public DoubtBean getDoubt() {
        return doubt;
    }

    public AnswerBean getAnswer() {
        return answer;
    }

    public void setAnswer(AnswerBean answer) {
        this.answer = answer;
    }

    public void setDoubt(DoubtBean doubt) {
        this.doubt = doubt;
    }

    /**
     * Each wrapper holds one string behind a getter and setter and adds no logic.
     */
    public static class DoubtBean implements Serializable {
        private String doubt;

        public String getDoubt() {
            return doubt;
        }

        public void setDoubt(String doubt) {
            this.doubt = doubt;
        }
    }

    public static class AnswerBean implements Serializable {
        private String answer;

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }
    }
}
