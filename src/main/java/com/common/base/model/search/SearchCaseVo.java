/*
 * One case search hit, keyed by caseScienceCode rather than code, with its score as a string.
 */
package com.common.base.model.search;

import java.io.Serializable;

public class SearchCaseVo implements Serializable {
    public String caseScienceCode;
    public boolean recommend;
    public String score;
    public String title;
    public String content;
}
