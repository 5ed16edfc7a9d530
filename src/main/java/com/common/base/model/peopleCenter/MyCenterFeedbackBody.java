/*
 * Serializable request body for sending one feedback entry. Each setter stores its value exactly
 * as given, with no checks or defaults, so a field that is never set stays null.
 */
package com.common.base.model.peopleCenter;

import java.io.Serializable;
import java.util.List;

public class MyCenterFeedbackBody implements Serializable {
    public String content;
    public String clientType;
    public String clientVersion;
    public List<String> attachments;

    public void setContent(String content) {
        this.content = content;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public void setClientVersion(String clientVersion) {
        this.clientVersion = clientVersion;
    }

    /**
     * Keeps the caller's list rather than a copy, so later changes to that list show up here.
     */
    public void setAttachments(List<String> attachments) {
        this.attachments = attachments;
    }
}
