/*
 * Request body with a video's status and id; Gson writes both under their SerializedName keys, and
 * the constructor sets them.
 */
package com.common.base.model.medicalScience;

import com.google.gson.annotations.SerializedName;

public class VideoUploadCallBackBody {
    @SerializedName("status")
    public String status;
    @SerializedName("videoId")
    public String videoId;

    /**
     * @param status  小视频状态
     * @param videoId 视频id
     */
    public VideoUploadCallBackBody(String status, String videoId) {
        this.status = status;
        this.videoId = videoId;
    }
}
