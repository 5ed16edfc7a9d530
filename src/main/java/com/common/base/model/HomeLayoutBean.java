/*
 * Serializable layout: a weighted ImageBean list, title and description line counts, and h5 and
 * native URLs.
 */
package com.common.base.model;

import java.io.Serializable;
import java.util.List;

public class HomeLayoutBean implements Serializable {
    public List<ImageBean> layoutList;
    /**
     * Boxed, so null when unset.
     */
    public Integer titleLineNum;
    public Integer descLineNum;
    public String h5Url;
    public String nativeUrl;

    public static class ImageBean implements Serializable {
        public float weight;
        public String url;
        public float aspectRatio;
    }
}
