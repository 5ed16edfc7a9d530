/*
 * Serializable body carrying one chatCode, which its only constructor sets.
 */
package com.common.base.model;

import java.io.Serializable;

public class RemoveMessageBean implements Serializable {
    public String chatCode;

    public RemoveMessageBean(String chatCode) {
        this.chatCode = chatCode;
    }
}
