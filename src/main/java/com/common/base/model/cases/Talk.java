/*
 * Serializable chat message with content, id, speaker, time and three flags, read and written
 * through plain accessors.
 */
package com.common.base.model.cases;

import java.io.Serializable;

/**
 * description: 对话列表
 */
public class Talk implements Serializable{

    private String content;
    private int id;
    /**
     * Two separate flags exist: isImg() reads this field img, while isIsImg() reads the field
     * isImg, so setImg and setIsImg change different values.
     */
    private boolean img;
    private boolean isImg;
    private boolean isSystemSend;
    /**
     * speakTime is kept as a String, and no parsing happens here.
     */
    private String speakTime;
    private String speakerId;

    public String getContent() {
        return content;
    }

    public int getId() {
        return id;
    }

    public String getSpeakTime() {
        return speakTime;
    }

    public String getSpeakerId() {
        return speakerId;
    }

    public boolean isImg() {
        return img;
    }

    public boolean isIsImg() {
        return isImg;
    }

    public boolean isSystemSend() {
        return isSystemSend;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImg(boolean img) {
        this.img = img;
    }

    public void setIsImg(boolean isImg) {
        this.isImg = isImg;
    }

    public void setSpeakTime(String speakTime) {
        this.speakTime = speakTime;
    }

    public void setSpeakerId(String speakerId) {
        this.speakerId = speakerId;
    }

    /**
     * Writes isSystemSend, the value isSystemSend() returns.
     */
    public void setSystemSend(boolean systemSend) {
        isSystemSend = systemSend;
    }
}
