package com.common.base.model.video;

import java.io.Serializable;

/**
 * A video call's channel, as the call screen joins it through Agora.
 */
public class VideoCallDetail implements Serializable {
    public String appId;
    public String token;
    public String channelName;
    public int uid;
}
