/*
 * Describes a banner group as a tree of public fields. It has group-level display flags, a title
 * link, a background image and margins, and two element lists. One list holds plain Element
 * entries and the other holds richer BffElement entries that can carry live video status.
 */
package com.common.base.model;

import callback.FunctionType;

import java.util.List;

public class BffBannerGroupsBean {
    public long id;
    public String title;
    public boolean displayMargin;
    public boolean rotational;
    public boolean slidable;
    public boolean displayPadding;
    public boolean isTransparent;
    /**
     * title link
     */
    public TitleLink titleLink;
    public String sign;
    public String backgroundImage;
    public BackgroundMargin backgroundMargin;
    public String type;

    public static class TitleLink {
        public String miniProgramUrl;
        public String nativeUrl;
        public String h5Url;
    }

    /**
     * Shares the link and image fields of BffElement and adds linkDescription, which BffElement
     * lacks. BffElement in turn adds remind, mini program, live status, tag, title and score
     * fields.
     */
    public static class Element {
        public float weight;
        public long bannerId;
        public FunctionType function;

        public String resourceType;
        public String resourceId;

        public String url;
        public String nativeUrl;
        public String h5Url;
        public String linkDescription;

        public float aspectRatio = 0;//宽高比例，宽/高
    }

    public static class BffElement {
        public float weight;
        public long bannerId;
        public String remindType;
        public String remindUrl;
        public FunctionType function;

        public String resourceType;
        public String resourceId;

        public String url;
        public String nativeUrl;
        public String h5Url;
        public String miniProgramUrl;
        public LiveVideoStatus liveVideoStatus;
        /**
         * 是否订阅
         */
        public boolean reminded = false;
        public boolean isTransparent;
        /**
         * 商品标签
         */
        public String tag;
        public String title;

        public String score;
        /**
         * Starts true, unlike the other booleans in this class, which start false.
         */
        public boolean requestNewApi = true;

        public float aspectRatio = 0;//宽高比例，宽/高
    }

    /**
     * Both lists sit side by side and neither is filled from the other; either is null until
     * assigned.
     */
    public List<Element> elements;
    public List<BffElement> bffElements;

    public String createdTime;
    public String createdBy;
    public String updatedTime;
    public String updatedBy;

    /**
     * watchTimes and visitTimes are ints while fuzzyWatchTimes is a separate string, so the same
     * figure can be held in two forms.
     */
    public static class LiveVideoStatus {
        public int watchTimes;
        public String fuzzyWatchTimes;
        public String status;
        public String startTime;
        public String endTime;
        public String liveVideoInfoCode;
        public boolean subscribed;
        public int visitTimes;
    }

    /**
     * Margins are plain floats with no unit attached; all start at 0 and hasBackground starts
     * false.
     */
    public static class BackgroundMargin {
        public boolean hasBackground;
        public float marginLeft;
        public float marginRight;
        public float marginTop;
        public float marginBottom;
    }
}
