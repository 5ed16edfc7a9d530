package com.common.base.model.ai;

import java.io.Serializable;

public class AiChatMessageInfoBean implements Serializable {
    /** One exchange of a conversation: what was asked and what the model answered. */
    public String conversationCode;
    public String question;
    public String answer;
}
