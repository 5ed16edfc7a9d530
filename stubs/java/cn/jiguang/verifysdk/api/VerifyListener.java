// Stand-in for JVerification (cn.jiguang.sdk:jverification, not served): hears the end of a one-click login; content is the token on success.
package cn.jiguang.verifysdk.api;

import org.json.JSONObject;

public interface VerifyListener {
    void onResult(int code, String content, String operator, JSONObject operatorReturn);
}
