// Stand-in for the JPush SDK (cn.jiguang.sdk:jpush, not served): a push notification; extras is a JSON string.
package cn.jpush.android.api;

public class NotificationMessage {
    public String notificationTitle;
    public String notificationContent;
    public String notificationExtras;
}
