/*
 * Serializable pair of a selection flag and a dislike reason string.
 */
package com.common.base.model;

import java.io.Serializable;

public class DislikeBean implements Serializable {
    public boolean isSelect;
    public String dislikeReason;
}
