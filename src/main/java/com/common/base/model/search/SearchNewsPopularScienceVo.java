/*
 * One hit type shared by SearchBody's news and popular science lists, carrying a picture, source
 * and creation time.
 */
package com.common.base.model.search;

import java.io.Serializable;

public class SearchNewsPopularScienceVo implements Serializable {
    public String code;
    public boolean recommend;
    public String score;
    public String title;
    public String picture;
    public String content;
    public String source;
    public String createTime;
}
