/*
 * Holds one internet hospital application record as mapped by Gson: the application and audit
 * times, operator, reject comment and status, all kept as Strings. The constants name the known
 * status values to compare against.
 */
package com.common.base.model.peopleCenter;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 个人中心，互联网医院申请记录
 */

public class InternetHospitalApplyResultBean implements Serializable {
    @SerializedName("applicationTime")
    private String applicationTime;

    @SerializedName("auditTime")
    private String auditTime;

    @SerializedName("operator")
    private String operator;

    @SerializedName("rejectComment")
    private String rejectComment;

    @SerializedName("status")
    private String status;
    /*提交审核*/
    public static final String WAIT_AUDIT = "WAIT_FILING";
    /*已确认*/
    public static final String CONFIRM = "CONFIRM";
    /*已驳回*/
    public static final String REJECT = "REJECT";
    /*已备案*/
    public static final String FILING = "FILING";

    public String getApplicationTime() {
        return applicationTime;
    }

    /**
     * Times are returned as the received strings and are not parsed into dates.
     */
    public String getAuditTime() {
        return auditTime;
    }

    public String getOperator() {
        return operator;
    }

    public String getRejectComment() {
        return rejectComment;
    }

    /**
     * Returns the raw status; compare it with the constants using equals. For example,
     * "WAIT_FILING" matches WAIT_AUDIT, while FILING holds "FILING". A null status matches none of
     * them.
     */
    public String getStatus() {
        return status;
    }

    public void setApplicationTime(String applicationTime) {
        this.applicationTime = applicationTime;
    }

    public void setAuditTime(String auditTime) {
        this.auditTime = auditTime;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setRejectComment(String rejectComment) {
        this.rejectComment = rejectComment;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
