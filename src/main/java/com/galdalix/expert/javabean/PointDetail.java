/*
 * A serializable record of one entry in the points history: the kind of operation, the points
 * involved, a comment and when it happened. Plain accessors only.
 */
package com.galdalix.expert.javabean;

import java.io.Serializable;

/**
 * One change to the user's points.
 */
public class PointDetail implements Serializable {
    private static final long serialVersionUID = 1L;

    private String operationType;
    /**
     * A primitive int, so it reads 0 until set.
     */
    private int point;
    private String comment;
    /**
     * Kept as text; no date parsing happens here.
     */
    private String createTime;

    public String getOperationType() {
        return operationType;
    }

    public void setOperationType(String operationType) {
        this.operationType = operationType;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
