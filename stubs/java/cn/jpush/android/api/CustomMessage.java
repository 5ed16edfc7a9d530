// Stand-in for the JPush SDK (cn.jiguang.sdk:jpush, not served): a custom (in-app) push message.
package cn.jpush.android.api;

public class CustomMessage {
    public String title;
    public String message;
}
