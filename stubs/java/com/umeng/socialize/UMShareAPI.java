// Stand-in for Umeng share (com.umeng.umsdk:share-core, not served): the share service's handle; it holds nothing to release.
package com.umeng.socialize;

import android.content.Context;

public final class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    private UMShareAPI() {
    }

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void release() {
    }
}
