/*
 * Serializable message entry with an int type, content and chat code. Each field has a setter that
 * stores the value unchanged, and no getters are declared.
 */
package com.common.base.model;

import java.io.Serializable;

public class ShareBodyInnerBean implements Serializable {
    public int msgType;
    public String content;
    public String chatCode;

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setChatCode(String chatCode) {
        this.chatCode = chatCode;
    }
}
