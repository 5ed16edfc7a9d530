// Stand-in for the JPush SDK (cn.jiguang.sdk:jpush, not served): the result of a command sent to the push service.
package cn.jpush.android.api;

public class CmdMessage {
}
