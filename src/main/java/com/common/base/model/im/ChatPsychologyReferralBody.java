/*
 * Serializable holder of a psychologyId, a reason text, and an imTargetId with its imTargetType.
 */
package com.common.base.model.im;

import java.io.Serializable;

public class ChatPsychologyReferralBody implements Serializable {
    public String psychologyId;
    public String reason;
    public String imTargetId;
    public String imTargetType;
}
