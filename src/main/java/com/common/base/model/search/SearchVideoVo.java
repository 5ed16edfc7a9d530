/*
 * Video search hit with a code, title, recommend flag and score kept as a string.
 */
package com.common.base.model.search;

import java.io.Serializable;

public class SearchVideoVo implements Serializable {
    public String code;
    public String title;
    public boolean recommend;
    public String score;
}
