package com.galbetra.android.lib.util;

import android.app.Activity;
import android.view.View;

/**
 * The look of the status bar: dark icons on a light bar, or light icons.
 */
public class StatusBarUtil {

    @SuppressWarnings("deprecation")
    public static void setLightMode(Activity activity, boolean light) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        flags = light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }
}
