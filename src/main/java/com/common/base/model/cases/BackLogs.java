/*
 * Serializable entry of describe comment, create time and url strings.
 */
package com.common.base.model.cases;

import java.io.Serializable;

public class BackLogs implements Serializable {
    public String describeComment;
    public String createTime;
    public String url;
}
