// Stand-in for Aliyun Sophix hot fix (com.aliyun.ams:alicloud-android-hotfix, not served): there is no patch server, so no patch is ever found.
package com.taobao.sophix;

public final class SophixManager {
    private static final SophixManager INSTANCE = new SophixManager();

    private SophixManager() {
    }

    public static SophixManager getInstance() {
        return INSTANCE;
    }

    public void queryAndLoadNewPatch() {
    }
}
