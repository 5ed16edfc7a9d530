/*
 * Holds one count per case status, each a primitive int that reads as 0 until set. Field and
 * accessor names keep the upper-case, underscore style of the status names, as in
 * getIN_DISTRIBUTION. No totals or derived values are computed here.
 */
package com.galdalix.expert.javabean;

import java.io.Serializable;

/**
 * 各个状态的计数
 */
public class CasesCount implements Serializable {
    /**
     * 在分配的状态中的数量
     */
    private int IN_DISTRIBUTION;
    /**
     * Count of answers waiting to be assessed; like the other counters it is 0 when never set.
     */
    private int ANSWER_WAIT_TO_ASSESSMENT;
    /**
     * 接受的数量
     */
    private int ANSWER_ACCEPTED;
    /**
     * 被审核
     */
    private int APPROVED;
    /**
     * 等待审核
     */
    private int WAIT_TO_APPROVE;
    /**
     * 被拒绝的
     */
    private int REJECTED;

    /**
     * Accessor names copy the field spelling, underscores and capitals included, so any renaming
     * must keep field, getter and setter in step.
     */
    public int getIN_DISTRIBUTION() {
        return IN_DISTRIBUTION;
    }

    public void setIN_DISTRIBUTION(int IN_DISTRIBUTION) {
        this.IN_DISTRIBUTION = IN_DISTRIBUTION;
    }

    public int getANSWER_WAIT_TO_ASSESSMENT() {
        return ANSWER_WAIT_TO_ASSESSMENT;
    }

    public void setANSWER_WAIT_TO_ASSESSMENT(int ANSWER_WAIT_TO_ASSESSMENT) {
        this.ANSWER_WAIT_TO_ASSESSMENT = ANSWER_WAIT_TO_ASSESSMENT;
    }

    public int getANSWER_ACCEPTED() {
        return ANSWER_ACCEPTED;
    }

    public void setANSWER_ACCEPTED(int ANSWER_ACCEPTED) {
        this.ANSWER_ACCEPTED = ANSWER_ACCEPTED;
    }

    public int getAPPROVED() {
        return APPROVED;
    }

    public void setAPPROVED(int APPROVED) {
        this.APPROVED = APPROVED;
    }

    public int getWAIT_TO_APPROVE() {
        return WAIT_TO_APPROVE;
    }

    public void setWAIT_TO_APPROVE(int WAIT_TO_APPROVE) {
        this.WAIT_TO_APPROVE = WAIT_TO_APPROVE;
    }

    public int getREJECTED() {
        return REJECTED;
    }

    public void setREJECTED(int REJECTED) {
        this.REJECTED = REJECTED;
    }
}
