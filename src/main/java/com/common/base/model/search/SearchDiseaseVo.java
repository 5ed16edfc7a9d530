/*
 * One disease search hit with a code, recommend flag, string score, name and content.
 */
package com.common.base.model.search;

import java.io.Serializable;

public class SearchDiseaseVo implements Serializable {
    public String code;
    public boolean recommend;
    public String score;
    public String name;
    public String content;
}
