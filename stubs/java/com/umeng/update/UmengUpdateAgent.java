// Stand-in for the Umeng update SDK (discontinued, not served): there is no update server, so every check finds no update.
package com.umeng.update;

import android.content.Context;

public final class UmengUpdateAgent {
    /** The status of a check that found no newer version. */
    public static final int NO_UPDATE = 1;
    private static UmengUpdateListener listener;

    private UmengUpdateAgent() {
    }

    public static void setUpdateListener(UmengUpdateListener updateListener) {
        listener = updateListener;
    }

    public static void forceUpdate(Context context) {
        if (listener != null) {
            listener.onUpdateReturned(NO_UPDATE, null);
        }
    }
}
