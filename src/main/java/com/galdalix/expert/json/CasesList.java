package com.galdalix.expert.json;

import java.io.Serializable;

/** A case as the case lists give it, and the hand-overs it went through. */
public class CasesList {

    /** A case of the list. */
    public static class CaseDetail implements Serializable {
        private static final long serialVersionUID = 1L;
    }

    /** One hand-over of a case from a distributor to a receiver, and whether it was answered. */
    public static class Diaries implements Serializable {
        private static final long serialVersionUID = 1L;

        private String distributorId;
        private String receiverId;
        private String distributionTime;
        private String isAnswer;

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

        /** "true" or "false". */
        public String getIsAnswer() {
            return isAnswer;
        }

        public void setIsAnswer(String isAnswer) {
            this.isAnswer = isAnswer;
        }
    }
}
