/*
 * Holds one home feed item as public fields covering images, text, source, doctor, live and video
 * data and display switches, plus a nested list of the same type.
 */
package com.common.base.model;

import java.util.List;

public class HomeDataBean {
    public List<String> imgs;
    public String display;
    public String description;
    /**
     * The first three display switches start true and the other two start false, so a new item
     * shows company, look count and delete until they are turned off.
     */
    public boolean isShowCompany = true;
    public boolean isShowLookCount = true;
    public boolean isShowDelete = true;
    public boolean isShowDoctor;
    public boolean isShowBottomSign = false;
    public String createTime;
    public String fuzzyVisitCount;
    public String fuzzyWatchTimes;
    public String hospital;
    public String id;
    public String imgUrl;
    public String liveTime;
    public String resourceType;
    public String routerUrl;
    public String scale;
    public String sourceName;
    public List<String> subjects;
    public String title;
    public String doctorName;
    public String doctorTag;
    public long groupDiscussionId;
    /**
     * Stored as the enum constant's name string, so it starts as "OTHER" and is compared against
     * Tag names, not Tag values.
     */
    public String tag = Tag.OTHER.name();
    public List<HomeDataBean> dataBeans;//多选数据包含此内容
    public String liveStatus;
    public int position;
    /**
     * 直播课直播时间
     */
    public String startTime;
    public String duration;

    public String vodId;
    public boolean isLivesBig;
    public HomeContentOwner owner;
    public boolean isLiveVideoRecommend;
    public String liveVideoType;
    public boolean isTransparent;
    /**
     * Starts at -1, a value no real count takes.
     */
    public int videoCount = -1;

    public enum Tag {
        TOP,
        HOT_SPOT,
        OTHER,
        ORIGINAL
    }
}
