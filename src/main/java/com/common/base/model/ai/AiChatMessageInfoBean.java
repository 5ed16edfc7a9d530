/*
 * Serializable question, answer and conversation code, all public strings.
 */
package com.common.base.model.ai;

import java.io.Serializable;

public class AiChatMessageInfoBean implements Serializable {
    public String question;
    public String answer;
    public String conversationCode;
}
