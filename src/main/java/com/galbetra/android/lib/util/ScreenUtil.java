package com.galbetra.android.lib.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

/**
 * Sizes of the screen and its bars, full screen, and adaptation of the density to a design width or height.
 */
public class ScreenUtil extends DensityUtil {

    public static int getStatusBarHeight(Context context) {
        return dimen(context, "status_bar_height");
    }

    public static int getNavigationBarHeight(Context context) {
        return dimen(context, "navigation_bar_height");
    }

    public static int getNavBarHeight(Context context) {
        return getNavigationBarHeight(context);
    }

    private static int dimen(Context context, String name) {
        Resources res = context.getResources();
        int id = res.getIdentifier(name, "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    /** Height of the whole display, bars included. */
    public static int getDisplayHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point size = new Point();
        wm.getDefaultDisplay().getRealSize(size);
        return size.y;
    }

    /** Width left for content: the screen less the window's horizontal padding when it is an activity. */
    public static int getContentWidth(Context context) {
        if (context instanceof Activity) {
            View content = ((Activity) context).findViewById(android.R.id.content);
            if (content != null && content.getWidth() > 0) {
                return content.getWidth();
            }
        }
        return getScreenWidth(context);
    }

    public static void setFullScreen(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static boolean isAdaptEnabled(Context context) {
        return true;
    }

    /** Scales the activity's density so that the screen is designWidth dp wide. */
    public static void adaptByWidth(Activity activity, int designWidth) {
        DisplayMetrics app = activity.getApplicationContext().getResources().getDisplayMetrics();
        adapt(activity, app.widthPixels / (float) designWidth, app);
    }

    /** Scales the activity's density so that the screen is designHeight dp high. */
    public static void adaptByHeight(Activity activity, int designHeight) {
        DisplayMetrics app = activity.getApplicationContext().getResources().getDisplayMetrics();
        adapt(activity, app.heightPixels / (float) designHeight, app);
    }

    private static void adapt(Activity activity, float density, DisplayMetrics app) {
        float scaledDensity = density * (app.scaledDensity / app.density);
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        metrics.density = density;
        metrics.scaledDensity = scaledDensity;
        metrics.densityDpi = (int) (160 * density);
    }
}
