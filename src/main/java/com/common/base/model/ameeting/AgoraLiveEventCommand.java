/*
 * Serializable live event command: channel, conference code, an int uid, event type and device id.
 */
package com.common.base.model.ameeting;

import java.io.Serializable;

public class AgoraLiveEventCommand implements Serializable {
    public String channel;
    public String conferenceCode;
    public int uid;
    public String eventType;
    public String deviceId;
}
