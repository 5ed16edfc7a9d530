/*
 * Serializable backlog item: resource id, type, category and describe comment strings.
 */
package com.common.base.model.cases;

import java.io.Serializable;

public class Backlog implements Serializable {
    public String resourceId;
    public String backlogType;
    public String backlogCategory;
    public String describeComment;
}
