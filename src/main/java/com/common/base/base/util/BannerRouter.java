package com.common.base.base.util;

import android.content.Context;

import com.common.base.model.CommonBanner;

import app.common.constants.ShareUrls;
import app.router.RouterHelper;

/**
 * Opens the page a home banner points at, by its resource type and id.
 */
public class BannerRouter {

    /**
     * Types without a page of their own open nothing.
     */
    public static void open(Context context, CommonBanner banner) {
        if (banner == null || banner.getResourceType() == null) {
            return;
        }
        switch (banner.getResourceType()) {
            case "NEWS":
                NavigationUtil.open(context, String.format(ShareUrls.Detail.NEWS, banner.getId()));
                break;
            case "CASE":
                NavigationUtil.open(context, String.format(ShareUrls.CaseUrls.CASE_DETAIL, banner.getId()));
                break;
            case "VIDEO":
                RouterHelper.getRouter().openPost(context, banner.getId(), null, null);
                break;
            case "LIVE_VIDEO":
            case "LIVEVIDEO":
                RouterHelper.getRouter().openRoom(context, banner.getId(), null);
                break;
            default:
                break;
        }
    }
}
