/*
 * Serializable request body for submitting a question with a title, content, attachments, client
 * type and version, and a type string. Each setter stores its value unchanged, and any field left
 * unset stays null.
 */
package com.common.base.model.peopleCenter;

import java.io.Serializable;
import java.util.List;

public class WriteQuestionBean implements Serializable {
    public String title;
    public String content;
    public List<String> attachments;
    public String clientType;
    public String clientVersion;
    public String type;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * The list is kept by reference, so later edits by the caller show up in this body.
     */
    public void setAttachments(List<String> attachments) {
        this.attachments = attachments;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public void setClientVersion(String clientVersion) {
        this.clientVersion = clientVersion;
    }

    public void setType(String type) {
        this.type = type;
    }
}
