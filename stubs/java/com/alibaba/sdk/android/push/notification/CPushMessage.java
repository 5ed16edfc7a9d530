// Stand-in for Aliyun push (com.aliyun.ams:alicloud-android-push, not served): a pushed message.
package com.alibaba.sdk.android.push.notification;

public class CPushMessage {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
