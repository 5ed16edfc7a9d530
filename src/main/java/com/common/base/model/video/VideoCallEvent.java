package com.common.base.model.video;

import java.io.Serializable;

/**
 * What happened in a video call, reported by the call screen.
 */
public class VideoCallEvent implements Serializable {
    public String chatCode;
    public String event;

    public VideoCallEvent(String chatCode, String event) {
        this.chatCode = chatCode;
        this.event = event;
    }
}
