/*
 * Serializable help item with code, title, creation time and issueStatus. The first three have
 * getters, while issueStatus has only a setter.
 */
package com.common.base.model.peopleCenter;

import java.io.Serializable;

public class Help implements Serializable {
    public String code;
    public String issueStatus;
    public String title;
    public String createdTime;

    public String getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setIssueStatus(String issueStatus) {
        this.issueStatus = issueStatus;
    }
}
