/*
 * The item type of SearchBody's academician list: code, recommend flag, string score, image, name,
 * hospital and subject.
 */
package com.common.base.model.search;

import java.io.Serializable;

public class SearchMbResearchVo implements Serializable {
    public String code;
    public boolean recommend;
    public String score;
    public String profileImage;
    public String name;
    public String hospitalName;
    public String subject;
}
