/*
 * Serializable holder of a single removeFlag, false unless set.
 */
package com.common.base.model.im;

import java.io.Serializable;

public class ConversationGroupBean implements Serializable {
    public boolean removeFlag;
}
