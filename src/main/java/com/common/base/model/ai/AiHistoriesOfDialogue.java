/*
 * Serializable dialogue entry with a selected flag, name and code. Getters cover selected and name
 * but not code.
 */
package com.common.base.model.ai;

import java.io.Serializable;

public class AiHistoriesOfDialogue implements Serializable {
    public boolean selected;
    public String conversationName;
    public String conversationCode;

    public boolean getSelected() {
        return selected;
    }

    public String getConversationName() {
        return conversationName;
    }
}
