/*
 * Turns banner models into lists of image urls and configures a BannerView carousel with them, and
 * builds page listeners that send a view-tracking event for the page shown. setupImageBanner and
 * the common-banner methods extract urls first and then hand off to setupBanner or
 * setupBannerDefaultInterval. The common-banner path also chooses a screen-size variant and
 * supplies a default banner when the list is empty. The listeners look banners up by page
 * position, so they rely on the carousel having received urls in the same order as the list.
 */
package com.common.base.util.banner;

import android.text.TextUtils;

import app.common.constants.ShareUrls;
import callback.ResultCallback;
import com.common.base.model.CommonBanner;
import com.common.base.model.ImageBanner;
import com.common.base.util.analyse.AnalyseUtil;
import com.common.base.view.widget.BannerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Utilities for managing banner configurations and data transformations.
 * Handles image URL extraction from various banner models and UI setup.
 *
 */
public class BannerUtils {

    /**
     * Prepare image URL list for banner carousel
     */
    private static List<String> extractImageUrls(List<ImageBanner> banners) {
        // Entries that are null or have an empty url are skipped, so the result can be shorter
        // than banners and its indexes may not line up with them.
        List<String> urls = new ArrayList<>();
        for (ImageBanner banner : banners) {
            if (banner != null && !TextUtils.isEmpty(banner.url)) {
                urls.add(banner.url);
            }
        }
        return urls;
    }

    /**
     * Select appropriate screen size URLs from common banner list
     */
    private static List<String> extractSmallScreenUrls(List<CommonBanner> banners, String screenSizeType) {
        // Unlike extractImageUrls, this adds one entry per banner even when the chosen url is
        // null, so positions in the result match positions in banners.
        List<String> urls = new ArrayList<>();
        for (CommonBanner banner : banners) {
            String resolvedUrl;
            // A null type, or any value other than TYPE_SMALL_SCREEN_V1, falls back to
            // getSmallScreen; for example SMALL_SCREEN_V1 picks getSmallScreenV1, while
            // SMALL_SCREEN or LARGE both pick getSmallScreen.
            if (screenSizeType == null) {
                resolvedUrl = banner.getSmallScreen();
            } else if (screenSizeType.equals(BannerScreenType.TYPE_SMALL_SCREEN_V1)) {
                resolvedUrl = banner.getSmallScreenV1();
            } else if (screenSizeType.equals(BannerScreenType.TYPE_SMALL_SCREEN)) {
                resolvedUrl = banner.getSmallScreen();
            } else {
                resolvedUrl = banner.getSmallScreen();
            }
            urls.add(resolvedUrl);
        }
        return urls;
    }

    /**
     * Apply banner to carousel view with configurable transition time
     */
    public static void setupBanner(BannerView bannerView, int loopTime, List<String> urls,
                                    BannerView.BannerClickListener clickListener,
                                    BannerView.PageSelectedListener pageListener) {
        // Returns without touching the view when either argument is null; an empty list is still
        // passed through to the view.
        if (bannerView == null || urls == null) {
            return;
        }
        // Images, loop time and both listeners are set before startAutoLoop, so the loop starts
        // with the final configuration.
        bannerView
                .setImages(urls)
                .setLoopTime(loopTime)
                .setOnBannerClickListener(clickListener)
                .setOnPageSelectedListener(pageListener)
                .startAutoLoop();
    }

    /**
     * Apply image banner with the given loop time
     */
    public static void setupImageBanner(BannerView bannerView, int loopTime, List<ImageBanner> banners,
                                         BannerView.BannerClickListener clickListener,
                                         BannerView.PageSelectedListener pageListener) {
        if (bannerView == null || banners == null) {
            return;
        }
        List<String> urls = extractImageUrls(banners);
        setupBanner(bannerView, loopTime, urls, clickListener, pageListener);
    }

    /**
     * Apply banner with a loop time of 5000
     */
    public static void setupBannerDefaultInterval(BannerView bannerView, List<String> urls,
                                                   BannerView.BannerClickListener clickListener,
                                                   BannerView.PageSelectedListener pageListener) {
        if (bannerView == null || urls == null) {
            return;
        }
        // Same chain as setupBanner with the loop time fixed at 5000, except that startAutoLoop is
        // not called here.
        bannerView
                .setImages(urls)
                .setLoopTime(5000)
                .setOnBannerClickListener(clickListener)
                .setOnPageSelectedListener(pageListener);
    }

    /**
     * Setup common banner with screen size preference
     */
    public static void setupCommonBanner(BannerView bannerView, List<CommonBanner> banners,
                                          String screenSizeType,
                                          BannerView.BannerClickListener clickListener) {
        // Passes a null page listener, so only clicks are handled.
        setupCommonBannerWithListener(bannerView, banners, screenSizeType, clickListener, null);
    }

    /**
     * Setup common banner with both click and page listeners
     */
    public static void setupCommonBannerWithListener(BannerView bannerView, List<CommonBanner> banners,
                                                      String screenSizeType,
                                                      BannerView.BannerClickListener clickListener,
                                                      BannerView.PageSelectedListener pageListener) {
        if (bannerView == null || banners == null) {
            return;
        }
        // An empty list is filled in place with one default banner, so the caller's list must
        // accept add and holds that banner afterwards.
        if (banners.size() == 0) {
            // Create default promotional banner if list is empty
            CommonBanner defaultBanner = new CommonBanner();
            defaultBanner.setSmallScreen("academic/promotion.jpg");
            defaultBanner.setUrl(String.format(ShareUrls.PopularScienceItemHelper.URL_FORMAT, 113));
            banners.add(defaultBanner);
        }
        // The default banner has only its small-screen url set, so with TYPE_SMALL_SCREEN_V1 its
        // entry is whatever getSmallScreenV1 returns for it.
        List<String> urls = extractSmallScreenUrls(banners, screenSizeType);
        setupBannerDefaultInterval(bannerView, urls, clickListener, pageListener);
    }

    /**
     * Create page selection listener for image banner tracking
     */
    public static BannerView.PageSelectedListener imageBannerPageListener(List<ImageBanner> banners,
                                                                            String resourceType,
                                                                            String action) {
        return new BannerView.PageSelectedListener() {
            @Override
            public void onPageSelected(int position) {
                // position is used as a direct index into banners, so the list must line up
                // one-to-one with the carousel's images; a null or empty list skips tracking.
                if (banners == null || banners.isEmpty()) {
                    return;
                }
                ImageBanner banner = banners.get(position);
                if (banner != null) {
                    // The event id 111001 and the empty last argument are fixed values, and the
                    // banner's numeric id is sent as text.
                    AnalyseUtil.getInstance().trackContextView("111001", banner.dotType, "" + banner.id, banner.position, resourceType, "");
                }
            }
        };
    }

    /**
     * Create page selection listener for common banner tracking
     */
    public static BannerView.PageSelectedListener commonBannerPageListener(List<CommonBanner> banners,
                                                                             String resourceType,
                                                                             String action) {
        return new BannerView.PageSelectedListener() {
            @Override
            public void onPageSelected(int position) {
                if (banners == null || banners.isEmpty()) {
                    return;
                }
                // Unlike the image variant, this sends the banner's own resource type followed by
                // the caller's resourceType and action, with no banner position.
                AnalyseUtil.getInstance().trackContextView("111001",
                        banners.get(position).getResourceType(),
                        "" + banners.get(position).getId(),
                        resourceType, action, "");
            }
        };
    }

    /**
     * Create page selection listener with custom callback after tracking
     */
    public static BannerView.PageSelectedListener commonBannerPageListenerWithCallback(List<CommonBanner> banners,
                                                                                         String resourceType,
                                                                                         String action,
                                                                                         ResultCallback<Integer> callback) {
        return new BannerView.PageSelectedListener() {
            @Override
            public void onPageSelected(int position) {
                // Tracking is skipped for a null or empty list, but the callback still runs with
                // the position.
                if (banners != null && !banners.isEmpty()) {
                    AnalyseUtil.getInstance().trackContextView("111001",
                            banners.get(position).getResourceType(),
                            "" + banners.get(position).getId(),
                            resourceType, action, "");
                }
                callback.call(position);
            }
        };
    }
}
