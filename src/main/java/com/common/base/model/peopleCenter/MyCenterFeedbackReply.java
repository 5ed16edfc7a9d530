package com.common.base.model.peopleCenter;

import java.io.Serializable;

public class MyCenterFeedbackReply implements Serializable {
    public String replyContent;
    public String replyTime;
    public String replyPics;

    public String getReplyContent() {
        return replyContent;
    }

    public String getReplyTime() {
        return replyTime;
    }

    public String getReplyPics() {
        return replyPics;
    }
}
