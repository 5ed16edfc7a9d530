package com.common.base.model.video;

import java.io.Serializable;

/**
 * What joining a video call's Agora channel takes, as a meeting's AMeetingClientCredential.
 */
public class VideoClientCredential implements Serializable {
    public String appId;
    public String token;
    public int uid;
}
