// Stand-in for the JPush SDK (cn.jiguang.sdk:jpush, not served): a push service that can't be had here; the page hooks do nothing.
package cn.jpush.android.api;

import android.content.Context;

public final class JPushInterface {
    private JPushInterface() {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
