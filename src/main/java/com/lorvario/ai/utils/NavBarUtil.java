/*
 * Decides whether a window shows a visible navigation bar, and reports the system navigation bar
 * height. hasNavigationBar looks among the decor view's children for a visible one whose resource
 * entry name is navigationBarBackground. On Samsung devices before Android Q, a global setting can
 * then decide the result. Otherwise a found bar counts only if the decor view is not hiding
 * navigation through its system UI flags.
 */
package com.lorvario.ai.utils;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.common.base.init.AppConfigStore;

import androidx.annotation.NonNull;

/**
 * 获取底部虚拟键
 */
public class NavBarUtil {

    private static String getBrand() {
        try {
            String brand = Build.BRAND;
            if (!TextUtils.isEmpty(brand)) {
                return brand.toLowerCase();
            }
        } catch (Exception ignored) {
        }
        return "unknown";
    }

    private static String getManufacturer() {
        try {
            String manufacturer = Build.MANUFACTURER;
            if (!TextUtils.isEmpty(manufacturer)) {
                return manufacturer.toLowerCase();
            }
        } catch (Exception ignored) {
        }
        return "unknown";
    }

    public static int getNavigationBarHeight() {
        Resources res = Resources.getSystem();
        // getIdentifier yields 0 when the dimension is missing, and the method then returns 0
        // instead of reading it.
        int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    public static int getNavigationBarOffset(Activity activity) {
        return 0;
    }

    private static boolean isSamsungDevice() {
        String brand = getBrand();
        String manufacturer = getManufacturer();
        return brand.contains("samsung") || manufacturer.contains("samsung");
    }


    /**
     * A lookup that throws gives an empty name, which simply fails the match in hasNavigationBar.
     */
    private static String getResourceName(int id) {
        try {
            return AppConfigStore.getInstance().getContext().getResources().getResourceEntryName(id);
        } catch (Exception ignored) {
            return "";
        }
    }

    public static boolean hasNavigationBarInActivity(@NonNull Activity activity) {
        return hasNavigationBar(activity.getWindow());
    }

    public static boolean hasNavigationBar(@NonNull Window window) {
        ViewGroup decorView = (ViewGroup) window.getDecorView();
        int childCount = decorView.getChildCount();
        boolean found = false;

        for (int i = 0; i < childCount; i++) {
            View child = decorView.getChildAt(i);
            int id = child.getId();

            // -1 is View.NO_ID, so children without ids are skipped before any resource lookup.
            if (id != -1 && "navigationBarBackground".equals(getResourceName(id))) {
                if (child.getVisibility() == View.VISIBLE) {
                    found = true;
                    break;
                }
            }
        }

        // When a bar was found, this returns true only if the setting reads 0. If reading the
        // setting throws, control falls through to the flag check below.
        if (found && isSamsungDevice() && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            try {
                return Settings.Global.getInt(
                        AppConfigStore.getInstance().getContext().getContentResolver(),
                        "navigationbar_hide_bar_enabled"
                ) == 0;
            } catch (Exception ignored) {
            }
        }

        if (found) {
            int vis = decorView.getSystemUiVisibility();
            // A found bar counts only while the SYSTEM_UI_FLAG_HIDE_NAVIGATION bit is clear.
            boolean hasStableNav = (vis & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) == 0;
            found = hasStableNav;
        }

        return found;
    }

}
