/*
 * Serializable body of three id strings: register, target user and user.
 */
package com.common.base.model;

import java.io.Serializable;

public class OutTimeBody implements Serializable {
    public String registerId;
    public String toUserId;
    public String userId;
}
