/*
 * Carries a type, an action and target uids, all set once by the constructor; only fromUid can
 * change afterwards.
 */
package model;

import java.util.List;

/**
 * 会议中经数据流在成员之间发送的控制消息，如 MUTE_AUDIO、KICK_OUT、PING；params 为目标成员的 uid，fromUid 为收到时的发送方
 */
public class ControlMessage {
    private String type;
    private String action;
    private List<Integer> params;
    /**
     * The constructor does not set this, so it reads 0 until the receiver calls setFromUid.
     */
    private int fromUid;

    public ControlMessage(String type, String action, List<Integer> params) {
        this.type = type;
        this.action = action;
        this.params = params;
    }

    public String getType() {
        return type;
    }

    public String getAction() {
        return action;
    }

    public List<Integer> getParams() {
        return params;
    }

    public int getFromUid() {
        return fromUid;
    }

    public void setFromUid(int fromUid) {
        this.fromUid = fromUid;
    }
}
