/*
 * Serializable record of one task's progress counters with plain accessors.
 */
package com.galdalix.expert.http.response;

import java.io.Serializable;

/**
 * Progress of one task: how many of its total are done and the points it gives.
 */
public class TaskDetail implements Serializable {
    private static final long serialVersionUID = 1L;

    private String taskType;
    /**
     * taskNum and taskTotal are independent ints defaulting to 0; nothing here keeps taskNum
     * within taskTotal, so a caller computing a ratio must handle a total of 0.
     */
    private int taskNum;
    private int taskTotal;
    private int point;

    public String getTaskType() {
        return taskType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public int getTaskNum() {
        return taskNum;
    }

    public void setTaskNum(int taskNum) {
        this.taskNum = taskNum;
    }

    public int getTaskTotal() {
        return taskTotal;
    }

    public void setTaskTotal(int taskTotal) {
        this.taskTotal = taskTotal;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }
}
