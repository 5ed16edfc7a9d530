package com.galbetra.android.lib.util;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;

/**
 * The activity window: dimming behind a popup, and full screen.
 */
public class WindowUtils {

    /** Dims the window to alpha (1 is not dimmed), as behind a popup. */
    public static void setBackgroundAlpha(Context context, float alpha) {
        if (!(context instanceof Activity)) {
            return;
        }
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = alpha;
        ((Activity) context).getWindow().setAttributes(lp);
    }

    public static void setFullScreen(Activity activity, boolean fullScreen) {
        if (fullScreen) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }
}
