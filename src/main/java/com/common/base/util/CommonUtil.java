package com.common.base.util;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import java.util.Map;

/**
 * Another name for StringUtils and UrlUtils, with the colours of a medication stage's state.
 */
public class CommonUtil extends StringUtils {

    /**
     * Escapes a page address so that URLDecoder can decode it.
     */
    public static String formatUrl(String url) {
        return UrlUtils.escapeForDecode(url);
    }

    public static Map<String, Object> getUrlParams(String url) {
        return UrlUtils.parseParams(url);
    }

    public static String getMapString(Map<String, Object> map, String key) {
        return UrlUtils.getParam(map, key);
    }

    public static void callPhone(Activity activity, String telUrl) {
        UrlUtils.dial(activity, telUrl);
    }

    /**
     * STARTED green, PAUSED orange, ENDED (and anything else) grey.
     */
    public static int getStatusColor(String status) {
        if ("STARTED".equals(status)) {
            return Color.parseColor("#33AC9F");
        } else if ("PAUSED".equals(status)) {
            return Color.parseColor("#FF9500");
        }
        return Color.parseColor("#999999");
    }

    public static Drawable getStatusBackground(String status) {
        return new ColorDrawable(getStatusColor(status));
    }
}
