/*
 * Serializable body of three strings: resource id, resource type and reason.
 */
package com.common.base.model;

import java.io.Serializable;

public class DislikeContentBody implements Serializable {
    public String resourceId;
    public String resourceType;
    public String reason;
}
