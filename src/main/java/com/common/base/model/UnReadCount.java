/*
 * Serializable holder of one int unread count, 0 until set, with a getter and a setter.
 */
package com.common.base.model;

import java.io.Serializable;

public class UnReadCount implements Serializable {
    public int unReadCount;

    public int getUnReadCount() {
        return unReadCount;
    }

    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }
}
