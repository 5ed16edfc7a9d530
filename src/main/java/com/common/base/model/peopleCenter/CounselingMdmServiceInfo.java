/*
 * Holds the response about two services, multidisciplinary consultation and interview, each
 * described by a schedule flag and an open flag. All four are primitive booleans with plain
 * accessors, so any flag that is never set stays false.
 */
package com.common.base.model.peopleCenter;

/**
 * 专家资料库：多学科会诊/面诊
 * 多学科会诊会诊服务器以及面试开关接口返回的信息
 */
public class CounselingMdmServiceInfo {

    /**
     * 多学科会诊是否有会诊安排 true 有安排 false 无安排
     */
    private boolean counselingScheduleFlag;
    /**
     * 多学科会诊是否有服务开关 true 开启 false 关闭
     */
    private boolean counselingOpenFlag;
    /**
     * 面试服务是否有安排 true 有安排 false 无安排
     */
    private boolean interviewScheduleFlag;
    /**
     * 面试服务是否有服务开关 true 开启 false 关闭
     */
    private boolean interviewOpenFlag;

    /**
     * Reports only the open switch; whether a schedule exists is read separately through
     * isCounselingScheduleFlag.
     */
    public boolean isCounselingOpenFlag() {
        return counselingOpenFlag;
    }

    public boolean isCounselingScheduleFlag() {
        return counselingScheduleFlag;
    }

    /**
     * Interviews split the same way: the open switch is here, and the schedule is in
     * isInterviewScheduleFlag.
     */
    public boolean isInterviewOpenFlag() {
        return interviewOpenFlag;
    }

    public boolean isInterviewScheduleFlag() {
        return interviewScheduleFlag;
    }

    public void setCounselingOpenFlag(boolean counselingOpenFlag) {
        this.counselingOpenFlag = counselingOpenFlag;
    }

    public void setCounselingScheduleFlag(boolean counselingScheduleFlag) {
        this.counselingScheduleFlag = counselingScheduleFlag;
    }

    public void setInterviewOpenFlag(boolean interviewOpenFlag) {
        this.interviewOpenFlag = interviewOpenFlag;
    }

    public void setInterviewScheduleFlag(boolean interviewScheduleFlag) {
        this.interviewScheduleFlag = interviewScheduleFlag;
    }

}
