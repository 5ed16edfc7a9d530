/*
 * Serializable record of four String fields with plain accessors; nothing here parses or checks
 * any of them.
 */
package com.galdalix.expert.http.response;

import java.io.Serializable;

/**
 * A message of the message centre; entityId is the case it is about.
 */
public class Message implements Serializable {
    private static final long serialVersionUID = 1L;

    private String title;
    private String body;
    /**
     * The creation time stays a String, so any ordering or formatting is left to the code that
     * reads it.
     */
    private String createdTime;
    private String entityId;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getEntityId() {
        return entityId;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }
}
