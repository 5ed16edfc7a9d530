/*
 * A serializable holder for three counts: articles published, times read and times liked. Each has
 * a plain getter and setter.
 */
package com.galdalix.expert.javabean;

import java.io.Serializable;

/**
 * How many articles the user published, and how often they were read and liked.
 */
public class ArticleStat implements Serializable {
    /**
     * A fixed serial version keeps stored or passed instances readable while the fields stay
     * compatible.
     */
    private static final long serialVersionUID = 1L;

    private int publishNum;
    private int readNum;
    private int agreeNum;

    public int getPublishNum() {
        return publishNum;
    }

    public void setPublishNum(int publishNum) {
        this.publishNum = publishNum;
    }

    public int getReadNum() {
        return readNum;
    }

    public void setReadNum(int readNum) {
        this.readNum = readNum;
    }

    public int getAgreeNum() {
        return agreeNum;
    }

    public void setAgreeNum(int agreeNum) {
        this.agreeNum = agreeNum;
    }
}
