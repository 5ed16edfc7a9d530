// Stand-in for JVerification (cn.jiguang.sdk:jverification, not served): hears what happens on the sign-in page.
package cn.jiguang.verifysdk.api;

public interface AuthPageEventListener {
    void onEvent(int cmd, String msg);
}
