// Stand-in for the Aliyun VOD upload SDK (not served): the answer to a finished upload.
package com.alibaba.sdk.android.vod.upload.model;

public class VodUploadResult {
}
