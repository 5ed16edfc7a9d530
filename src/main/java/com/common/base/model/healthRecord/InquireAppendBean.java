package com.common.base.model.healthRecord;

import java.io.Serializable;

public class InquireAppendBean implements Serializable {
    public String createdTime;
    public String content;
    public String picturesDescription;
    public String pictures;

    public String getCreatedTime() {
        return createdTime;
    }

    public String getContent() {
        return content;
    }

    public String getPicturesDescription() {
        return picturesDescription;
    }

    public String getPictures() {
        return pictures;
    }
}
