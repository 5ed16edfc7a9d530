/*
 * Serializable help issue with status, creation time, title, content, attachment strings and a
 * list of Reply entries. Each Reply carries its own content, type, time and attachments. Every
 * field is readable through a getter.
 */
package com.common.base.model.peopleCenter;

import java.io.Serializable;
import java.util.List;

public class HelpDetail implements Serializable {
    public String issueStatus;
    public String createdTime;
    public String title;
    public String content;
    public List<String> attachments;
    public List<Reply> responses;

    public String getIssueStatus() {
        return issueStatus;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's changes show up in this bean. The
     * result is null when the field was never set.
     */
    public List<String> getAttachments() {
        return attachments;
    }

    public List<Reply> getResponses() {
        return responses;
    }

    public static class Reply implements Serializable {
        public String content;
        public String type;
        public String createdTime;
        public List<String> attachments;

        public String getContent() {
            return content;
        }

        public String getType() {
            return type;
        }

        public String getCreatedTime() {
            return createdTime;
        }

        /**
         * Returns the reply's own list reference, null if absent.
         */
        public List<String> getAttachments() {
            return attachments;
        }
    }
}
