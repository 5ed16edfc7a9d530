// Stand-in for the Aliyun VOD upload SDK (not served): where an upload client stands.
package com.alibaba.sdk.android.vod.upload.common;

public enum VodUploadStateType {
    INIT, STARTED, PAUSED, STOPED, SUCCESS, FAILURE
}
