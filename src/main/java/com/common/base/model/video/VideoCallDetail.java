package com.common.base.model.video;

import java.io.Serializable;

/**
 * A video call: the Agora channel that its call screen joins.
 */
public class VideoCallDetail implements Serializable {
    public String channelName;
}
