/*
 * Serializable record of a single chat entry with plain accessors and no validation.
 */
package com.galdalix.expert.http.response;

import java.io.Serializable;

/**
 * One message of a case discussion; img marks a picture, whose content is its file id.
 */
public class Talk implements Serializable {
    private static final long serialVersionUID = 1L;

    private String speakerId;
    private String content;
    /**
     * speakTime is kept as a String, so any parsing is left to the code that reads it.
     */
    private String speakTime;
    /**
     * img is a primitive boolean, so an entry whose flag was never set reads as not a picture.
     */
    private boolean img;

    public String getSpeakerId() {
        return speakerId;
    }

    public void setSpeakerId(String speakerId) {
        this.speakerId = speakerId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSpeakTime() {
        return speakTime;
    }

    public void setSpeakTime(String speakTime) {
        this.speakTime = speakTime;
    }

    public boolean isImg() {
        return img;
    }

    public void setImg(boolean img) {
        this.img = img;
    }
}
