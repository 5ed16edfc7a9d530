/*
 * Serializable appended entry holding a creation time, content text, a description of its pictures
 * and a list of picture strings, all read through getters. getPictures returns the stored list
 * itself, null until assigned.
 */
package com.common.base.model.healthRecord;

import java.io.Serializable;
import java.util.List;

public class InquireAppendBean implements Serializable {
    public String createdTime;
    public String content;
    public String picturesDescription;
    public List<String> pictures;

    public String getCreatedTime() {
        return createdTime;
    }

    public String getContent() {
        return content;
    }

    public String getPicturesDescription() {
        return picturesDescription;
    }

    public List<String> getPictures() {
        return pictures;
    }
}
