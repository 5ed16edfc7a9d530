/*
 * Gives three static entry points that pass a banner item's url, with a null third argument, to
 * the show method inherited from ToastUtils. Each returns without calling it when the item or its
 * url is null.
 */
package com.common.base.util.analyse;

import android.content.Context;

import banner.BannerLiveItemHelper;

import com.galbetra.android.lib.util.ToastUtils;

/**
 * Hands the url of banner items on to {@link ToastUtils}.
 *
 */
public class AnalyseNavigator extends ToastUtils {

    public static void openBannerLink(Context context, BannerLiveItemHelper banner) {
        if (banner == null || banner.url == null) return;
        show(context, banner.url, null);
    }

    public static void openBannerLinkWithSource(Context context, String source, BannerLiveItemHelper banner) {
        if (banner == null || banner.url == null) return;
        show(context, banner.url, null);
    }

    public static void openAdLink(Context context, BannerLiveItemHelper item) {
        if (item == null || item.url == null) return;
        show(context, item.url, null);
    }
}
