/*
 * Serializable request body with a beginOrEnd int and resource code, task symbol and view key
 * strings. Each field has a setter that stores the value unchanged, with no checks, and no getters
 * are declared.
 */
package com.common.base.model;

import java.io.Serializable;

public class TaskAccountBody implements Serializable {
    public int beginOrEnd;
    public String resourceCode;
    public String taskSymbol;
    public String viewKey;

    public void setBeginOrEnd(int beginOrEnd) {
        this.beginOrEnd = beginOrEnd;
    }

    public void setResourceCode(String resourceCode) {
        this.resourceCode = resourceCode;
    }

    public void setTaskSymbol(String taskSymbol) {
        this.taskSymbol = taskSymbol;
    }

    public void setViewKey(String viewKey) {
        this.viewKey = viewKey;
    }
}
