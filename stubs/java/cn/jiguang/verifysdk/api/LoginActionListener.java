// Stand-in for JVerification (cn.jiguang.sdk:jverification, not served): hears login pressed before the terms are accepted.
package cn.jiguang.verifysdk.api;

import android.app.Activity;
import android.content.Context;

import java.util.List;

public interface LoginActionListener {
    void onLoginAction(Context context, Activity activity, List privacyList, JVerifyLoginBtClickCallback callback);
}
