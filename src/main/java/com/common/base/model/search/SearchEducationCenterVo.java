/*
 * One education centre search hit; the name and director come as highlight text, and the member
 * count comes as a ready-made string.
 */
package com.common.base.model.search;

import java.io.Serializable;

public class SearchEducationCenterVo implements Serializable {
    public String orgCode;
    public boolean recommend;
    public String score;
    public String logoUrl;
    public String centerNameHighLight;
    public String directorHighLight;
    public String introduce;
    public String countCurrentMemberString;
    public boolean globleFlag;
}
