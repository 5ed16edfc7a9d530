/*
 * Carries an application check status, such as the APPLYING example in its comment, and a
 * rejection comment, both plain strings with a getter and setter each.
 */
package com.common.base.model.peopleCenter;

public class ApplyInternetHospitalCheckStatus {

    /**
     * status : APPLYING
     */

    private String status;
    private String rejectComment;


    public String getRejectComment() {
        return rejectComment;
    }

    public void setRejectComment(String rejectComment) {
        this.rejectComment = rejectComment;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
