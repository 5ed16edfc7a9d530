/*
 * Serializable state with a beginOrEnd int and a used flag. Both have getters, but only beginOrEnd
 * has a setter.
 */
package com.common.base.model;

import java.io.Serializable;

public class TaskAccountModel implements Serializable {
    public int beginOrEnd;
    public boolean used;

    public int getBeginOrEnd() {
        return beginOrEnd;
    }

    public boolean isUsed() {
        return used;
    }

    public void setBeginOrEnd(int beginOrEnd) {
        this.beginOrEnd = beginOrEnd;
    }
}
