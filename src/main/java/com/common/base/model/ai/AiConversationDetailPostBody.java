/*
 * Serializable body holding a single conversationCode string.
 */
package com.common.base.model.ai;

import java.io.Serializable;

public class AiConversationDetailPostBody implements Serializable {
    public String conversationCode;
}
