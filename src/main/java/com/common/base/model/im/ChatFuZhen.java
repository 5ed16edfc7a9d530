/*
 * Serializable holder of an id, a returnReason text and a matchConditions flag that is false until
 * set.
 */
package com.common.base.model.im;

import java.io.Serializable;

public class ChatFuZhen implements Serializable {
    public String returnReason;
    public String id;
    public boolean matchConditions;
}
