/*
 * Serializable reply to a feedback entry, held in MyCenterFeedback's reply list. The getters
 * return the stored fields, including the picture list, without copying them.
 */
package com.common.base.model.peopleCenter;

import java.io.Serializable;
import java.util.List;

public class MyCenterFeedbackReply implements Serializable {
    public String replyContent;
    public String replyTime;
    public List<String> replyPics;

    public String getReplyContent() {
        return replyContent;
    }

    public String getReplyTime() {
        return replyTime;
    }

    public List<String> getReplyPics() {
        return replyPics;
    }
}
