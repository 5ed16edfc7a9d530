/*
 * Serializable holder of a conversationType string, readable as a field or through its getter.
 */
package com.common.base.model.im;

import java.io.Serializable;

public class ConversationDTO implements Serializable {
    public String conversationType;

    public String getConversationType() {
        return conversationType;
    }
}
