/*
 * Gson-mapped upload credentials: an upload address, an upload auth string and the video id they
 * belong to.
 */
package com.common.base.model.medicalScience;

import com.google.gson.annotations.SerializedName;

/**
 * 阿里云上传视频鉴权
 */

public class VodUploadAuthAddress {
    @SerializedName("uploadAddress")
    public String uploadAddress;
    @SerializedName("uploadAuth")
    public String uploadAuth;
    @SerializedName("videoId")
    public String videoId;

}
