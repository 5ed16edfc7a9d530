/*
 * Describes a banner group: its id, title, display flags for margin, padding and rotation, audit
 * times and authors, and an ordered list of Element entries.
 */
package com.common.base.model;

import callback.FunctionType;

import java.util.List;

public class BannerGroupsBean {

    /**
     * Each entry carries a weight, a resource reference, link targets and an image aspect ratio;
     * the ratio stays 0 until set.
     */
    public static class Element {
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
        public String linkDescription;

        public float aspectRatio = 0;//宽高比例，宽/高
    }

    public long id;
    public String title;
    public List<Element> elements;
    public boolean displayMargin;
    public boolean rotational;
    public boolean displayPadding;

    public String createdTime;
    public String createdBy;
    public String updatedTime;
    public String updatedBy;
}
