/*
 * Serializable reply body built through setters: attachments, a parentCode, content, client type
 * and version, and a type string.
 */
package com.common.base.model.peopleCenter;

import java.io.Serializable;
import java.util.List;

public class HelpReplyBody implements Serializable {
    public List<String> attachments;
    public String parentCode;
    public String content;
    public String clientType;
    public String clientVersion;
    public String type;

    /**
     * Keeps the given list itself, so later changes made by the caller show up here.
     */
    public void setAttachments(List<String> attachments) {
        this.attachments = attachments;
    }

    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }

    public void setContent(String content) {
        this.content = content;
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
