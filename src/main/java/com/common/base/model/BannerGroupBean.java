/*
 * Holds one banner record as public fields: activation and deactivation times, target resource,
 * small and large screen images, link URLs, sort order, weight and a list of visibility entries.
 */
package com.common.base.model;

import callback.FunctionType;

import java.util.List;

public class BannerGroupBean {

    public String activeTime;
    public String area;
    public String createTime;
    public String deactiveTime;
    public String fuzzyWatchTimes;
    public String groupId;
    public String groupType;
    public int id;
    public String publishState;
    public String realStartTime;//实际激活时间
    public String resourceId;
    public String resourceType;
    public String smallScreen;//小屏尺寸图
    public String smallScreenV1;//小屏尺寸图
    public int sort;
    public String status;
    public String title;
    public String updatedTime;
    public String nativeUrl;
    public String largeScreen;
    public String largeScreenV1;
    public String url;//图片
    public String bgColor;

    public String watchTimes;
    public FunctionType function;
    public float weight;

    /**
     * Defaults to 0 until a value is assigned; a 750 by 300 image gives 2.5.
     */
    public float aspectRatio = 0;//宽高比例，宽/高

    public List<VisibilityBean> visibilities;

    /**
     * Being an inner, non-static class, each instance keeps a reference to an enclosing
     * BannerGroupBean, and its two fields are package-private.
     */
    public class VisibilityBean {
        String groupType;
        String groupId;
    }
}
