/*
 * Holds task requirements: type, minimum duration and percentage, a single-duration flag,
 * remaining time and completion state.
 */
package com.common.base.model;

public class TaskInfoModel {
    public int taskType;
    public int minDurationRequire;
    public int minPercentageOfTotalRequire;
    public boolean singleDurationRequire;
    public int remainTime;
    public boolean isComplete;
}
