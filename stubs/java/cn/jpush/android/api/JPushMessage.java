// Stand-in for the JPush SDK (cn.jiguang.sdk:jpush, not served): the result of an alias, tag or mobile number operation.
package cn.jpush.android.api;

public class JPushMessage {
}
