/*
 * Serializable recommended-video entry: cover, title, creation time, watch counts as text and as a
 * boxed Long, a video code and a long duration.
 */
package com.common.base.model.medicalScience;

import java.io.Serializable;

public class LvsRecommendVideoBean implements Serializable {
    public String coverImgUrl;
    public String title;
    public String createTime;
    public String fuzzyWatchTimes;
    public Long watchTimes;
    public String videoCode;
    public long duration;
}
