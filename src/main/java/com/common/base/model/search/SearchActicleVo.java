/*
 * One article search hit, whose score is kept as a string rather than a number.
 */
package com.common.base.model.search;

import java.io.Serializable;

public class SearchActicleVo implements Serializable {
    public String code;
    public boolean recommend;
    public String score;
    public String title;
    public String content;
}
