// Stand-in for JVerification (cn.jiguang.sdk:jverification, not served): hears the end of a pre-login.
package cn.jiguang.verifysdk.api;

import org.json.JSONObject;

public interface PreLoginListener {
    void onResult(int code, String content, JSONObject operatorReturn);
}
