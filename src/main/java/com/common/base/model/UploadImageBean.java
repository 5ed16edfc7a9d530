package com.common.base.model;

import androidx.annotation.NonNull;

import com.common.base.util.StringUtils;

import java.io.Serializable;

public class UploadImageBean implements Serializable, Comparable {
    /**
     * These strings start empty, except interNetUrlCode, which starts null.
     */
    public String nativeUrl = "";
    public String interNetUrl = "";
    public String tagValue = "";
    public String tagId = "";
    public String interNetUrlCode;

    /**
     * Only tagValue matters here. Two tagged beans compare as 0, a tagged bean sorts before an
     * untagged one, and two untagged beans compare as 0. o is cast without a check, so any other
     * type throws ClassCastException.
     */
    @Override
    public int compareTo(@NonNull Object o) {
        if (!StringUtils.isEmpty(((UploadImageBean) o).tagValue) && !StringUtils.isEmpty(this.tagValue)) {
            return 0;
        } else if (!StringUtils.isEmpty(((UploadImageBean) o).tagValue)) { //o 大
            return 1;
        } else if (!StringUtils.isEmpty(this.tagValue)) {
            return -1;
        } else {
            return 0;
        }
    }

    public UploadImageBean() {
    }

    public UploadImageBean(String nativeUrl) {
        this.nativeUrl = nativeUrl;
    }

    public UploadImageBean(String nativeUrl, String interNetUrl, String tagId, String tagValue) {
        this.interNetUrl = interNetUrl;
        this.nativeUrl = nativeUrl;
        this.tagId = tagId;
        this.tagValue = tagValue;
    }
}
