/*
 * Serializable record of one feedback entry with its text, attachments, creation time and nested
 * MyCenterFeedbackReply replies.
 */
package com.common.base.model.peopleCenter;

import java.io.Serializable;
import java.util.List;

public class MyCenterFeedback implements Serializable {
    public List<String> attachments;
    public String content;
    public String createdTime;
    /**
     * Each getter returns the stored field itself, so a caller who changes a returned list changes
     * this object, and an unset list comes back null.
     */
    public List<MyCenterFeedbackReply> reply;

    public List<String> getAttachments() {
        return attachments;
    }

    public String getContent() {
        return content;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public List<MyCenterFeedbackReply> getReply() {
        return reply;
    }
}
