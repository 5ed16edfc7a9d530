/*
 * Drives social sharing through the UMeng ShareAction API for one Activity. A Share model is shown
 * either as a web link, chosen from a SharePopupBoard listing the configured item types, or as a
 * Base64 image decoded to a Bitmap and offered on a share board. Before sharing, link URLs are
 * rewritten with a platform spm value, an app tag and the logged-in user's share codes. Each link
 * share is reported to AnalyseUtil. Result events are mapped to success, failure and cancel
 * callbacks, and only failures show a toast.
 */
package com.common.base.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;

import callback.ResultCallback;

import com.common.base.R;
import com.common.base.event.ShareResultEvent;
import com.common.base.init.AppConfigStore;
import com.common.base.model.Share;
import com.common.base.util.analyse.AnalyseUtil;
import com.common.base.util.userInfo.UserInfoManager;
import com.common.base.view.share.SharePopupBoard;
import com.galbetra.android.lib.util.ClipboardUtils;
import com.galbetra.android.lib.util.LogUtils;
import com.galbetra.android.lib.util.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;

import java.util.ArrayList;
import java.util.List;

public class ShareHelper {
    /**
     * Context for every ShareAction, UMImage and popup. Most entry points return early when it is
     * null.
     */
    private final Activity activity;
    private ResultCallback<String> callback;
    /**
     * Entries shown on the SharePopupBoard. The constructor adds the given list into this list,
     * and a null list leaves it empty.
     */
    public List<String> items = new ArrayList<>();
    private String source;

    public ShareHelper(Activity activity, String source, ResultCallback<String> callback, List<String> items) {
        this.activity = activity;
        this.source = source;
        this.callback = callback;
        if (items != null) {
            this.items.addAll(items);
        }
    }

    /**
     * Only a failure result produces visible feedback, a toast with the share_fail string. Success
     * and cancel are deliberately silent.
     */
    public static void showShareResult(Context mActivity, ShareResultEvent shareResultEvent) {
        dispatchResult(shareResultEvent, new ShareResultCallback() {
            @Override
            public void onSuccess() {
                //none to do
            }

            @Override
            public void onFailure() {
                ToastUtils.showToast(mActivity,
                        AppConfigStore.getInstance().getResString(R.string.share_fail));
            }

            @Override
            public void onCancel() {
                //none to do
            }
        });
    }

    /**
     * spm query values appended by buildShareUrl: weibo for SINA, weixin for WEIXIN and
     * WEIXIN_CIRCLE. Any other or null platform gets an empty spm.
     */
    private interface ShareSpm {
        String spmWeixin = "weixin";
        String spmWeibo = "weibo";
        String spmNone = "";
    }

    public interface ShareResultCallback {
        void onSuccess();

        void onFailure();

        void onCancel();
    }

    public static ShareHelper create(Activity activity, String source, ResultCallback<String> callback, List<String> items) {
        return new ShareHelper(activity, source, callback, items);
    }


    /**
     * Sends the bitmap as both image and thumbnail with SCALE compression, then records an
     * analytics share with empty type, id and URL. A null bitmap does nothing and records nothing.
     */
    private void shareImage(Bitmap bitmap, SHARE_MEDIA platform,
                            UMShareListener umShareListener) {
        if (bitmap == null) {
            return;
        }
        UMImage image = new UMImage(activity, bitmap);
        image.setThumb(new UMImage(activity, bitmap));

        image.compressStyle = UMImage.CompressStyle.SCALE;
        new ShareAction(activity)
                .setPlatform(platform)
                .withMedia(image)
                .setCallback(umShareListener)
                .share();
        AnalyseUtil.getInstance().trackShare("117001",
                "", "", "",
                source);
    }

    private void shareImageToPlatform(Bitmap image, UMShareListener umShareListener, SnsPlatform snsPlatform, SHARE_MEDIA platform) {
        if (activity == null) {
            return;
        }
        // The Weibo entry added in openBitmapBoard is a custom button. It is recognised by its
        // keyword matching the sina_weibo string and mapped to SHARE_MEDIA.SINA, while other
        // entries use the platform the board supplies.
        if (TextUtils.equals(snsPlatform.mKeyword, AppConfigStore.getInstance().getResString(R.string.sina_weibo))) {
            shareImage(image, SHARE_MEDIA.SINA, umShareListener);
        } else {
            shareImage(image, platform, umShareListener);
        }

    }

    /**
     * Maps a popup item type to an action. WEIXIN, WEIXIN_CIRCLE and WEIBO_APP_FLAG share the link
     * to the matching platform. COPY_LINK notifies the callback and copies the link. Any other
     * type is only passed to the callback.
     */
    private void onPlatformSelected(Share share, String webContentUrl, UMImage image, UMShareListener umShareListener, String type) {
        if (TextUtils.equals(type, "WEIXIN")) {
            shareWebLink(share, webContentUrl, image, SHARE_MEDIA.WEIXIN, umShareListener);
        } else if (TextUtils.equals(type, "WEIXIN_CIRCLE")) {
            shareWebLink(share, webContentUrl, image, SHARE_MEDIA.WEIXIN_CIRCLE, umShareListener);
        } else if (TextUtils.equals(type, "COPY_LINK")) {

            if (callback != null) {
                callback.call(type);
            }
            // A null platform makes buildShareUrl append an empty spm, so a copied link ends up
            // like page?spm=&app=dzj plus any share codes.
            ClipboardUtils.copy(activity, buildShareUrl(webContentUrl, null));
        } else if (TextUtils.equals(type, "WEIBO_APP_FLAG")) {
            shareWebLink(share, webContentUrl, image, SHARE_MEDIA.SINA, umShareListener);
        } else {
            if (callback != null) {
                callback.call(type);
            }
        }
    }

    /**
     * Tracks the share with the Share's type and resource id plus the final URL. A null share
     * records nothing.
     */
    private void reportShare(Share share, String realUrl) {
        if(share != null) {
            String resourceType = share.getShareType();
            String resourceId = share.getResourceId();
            AnalyseUtil.getInstance().trackShare("117001", resourceType, resourceId, realUrl, source);
        }
    }

    /**
     * An empty or null URL is returned unchanged. Otherwise, for example, "/page" shared to SINA
     * while logged out becomes "/page?spm=weibo&app=dzj".
     */
    private String buildShareUrl(String webContentUrl, SHARE_MEDIA shareMedia) {
        if (TextUtils.isEmpty(webContentUrl)) {
            return webContentUrl;
        }
        String spm = "";
        if (SHARE_MEDIA.SINA == shareMedia) {
            spm = ShareSpm.spmWeibo;
        } else if (SHARE_MEDIA.WEIXIN == shareMedia || SHARE_MEDIA.WEIXIN_CIRCLE == shareMedia) {
            spm = ShareSpm.spmWeixin;
        }
        // Any earlier sharer's shareUserCode is removed so only the current user's code is
        // appended. An existing originalShareCode is kept, and the current code is added as
        // originalShareCode only when none is present.
        if (webContentUrl.contains("shareUserCode=")) {
            webContentUrl = UrlUtils.removeParam(webContentUrl, "shareUserCode");
        }
        StringBuilder realUrl = new StringBuilder(webContentUrl);
        // '&' is used when the URL already has a query string, otherwise '?' starts one. For
        // example, "/page?id=5" gets "&spm=weixin&app=dzj" for WEIXIN.
        String join = webContentUrl.contains("?") ? "&" : "?";
        realUrl.append(join).append("spm=").append(spm).append("&app=dzj");

        if (AppConfigStore.getInstance().isLoggedIn() && !StringUtils.isEmpty(UserInfoManager.getInstance().getUserCode())) {
            realUrl.append("&shareUserCode=").append(UserInfoManager.getInstance().getUserCode());
            if (!webContentUrl.contains("originalShareCode=")) {
                realUrl.append("&originalShareCode=").append(UserInfoManager.getInstance().getUserCode());
            }
        }
        return realUrl.toString();
    }


    /**
     * Result code 0 means success, 1 failure and 2 cancel. Any other code invokes no callback
     * method.
     */
    public static void dispatchResult(ShareResultEvent shareResultEvent, ShareResultCallback callback) {
        int resultCode = shareResultEvent.resultCode;
        switch (resultCode) {
            case 0:
                callback.onSuccess();
                break;
            case 2:
                callback.onCancel();
                break;
            case 1:
                callback.onFailure();
                break;
        }

    }


    /**
     * A null share is ignored. The share title is used as both the message text and the web card
     * title, and the content is used as the description. The share is reported with the rewritten
     * URL after the action is started.
     */
    public void shareWebLink(Share share, String webContentUrl, UMImage image, SHARE_MEDIA platform, UMShareListener umShareListener) {
        if (share == null) {
            return;
        }
        String realUrl = buildShareUrl(webContentUrl, platform);
        LogUtils.log("real url : " + realUrl);
        UMWeb web = new UMWeb(realUrl);
        web.setTitle(share.getTitle());
        web.setThumb(image);
        web.setDescription(share.getContent());
        new ShareAction(activity)
                .setPlatform(platform)
                .withText(share.getTitle())
                .withMedia(web)
                .setCallback(umShareListener)
                .share();
        reportShare(share, realUrl);
    }

    /**
     * Returns null when there is no activity. Of the listener methods, only onError reacts,
     * showing the share_fail toast.
     */
    public UMShareListener createShareListener() {
        if (activity == null) {
            return null;
        }
        UMShareListener umShareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                ToastUtils.showToast(ShareHelper.this.activity,
                        AppConfigStore.getInstance().getResString(R.string.share_fail));
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {

            }
        };
        return umShareListener;
    }

    /**
     * A non-IMAGE share, or an IMAGE share with empty content, opens the link board. Its link is
     * taken from share.getId(), and the thumbnail prefers the remote imageUrl over the local
     * image. Otherwise the content is decoded from Base64 and sent to shareBitmap, which creates
     * its own listener, so umShareListener is not used on that branch.
     */
    public void shareContent(Share share, UMShareListener umShareListener) {
        if (share == null || activity == null) {
            return;
        }

        if (!"IMAGE".equals(share.getShareType()) || TextUtils.isEmpty(share.getContent())) {
            UMImage shareImage;
            String url = share.getId();

            UMImage image = new UMImage(activity, share.getLocalImage());
            if (!TextUtils.isEmpty(share.getImageUrl())) {
                shareImage = new UMImage(activity, share.getImageUrl());
            } else {
                shareImage = image;
            }

            showBoard(share, url, shareImage, umShareListener);
        } else {
            //直接分享图片
            byte[] imageBytes = Base64.decode(share.getContent(), Base64.DEFAULT);
            try {
                // decodeByteArray returns null for bytes that are not an image, in which case
                // nothing is shown.
                Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
                if (bitmap != null) {
                    shareBitmap(bitmap);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }


    public void shareDefault(Share share) {
        shareContent(share, createShareListener());
    }


    public void shareBitmap(Bitmap bitmap) {
        openBitmapBoard(bitmap, createShareListener());
    }

    /**
     * The board always lists WeChat and WeChat Moments. The Weibo button is added only when the
     * device config exists and has weiboEnabled. A tap is routed to shareImageToPlatform with this
     * bitmap and listener.
     */
    public void openBitmapBoard(Bitmap bitmap, UMShareListener umShareListener) {
        if (activity == null || bitmap == null) {
            return;
        }
        AppConfig deviceInfo = AppConfigStore.getInstance().getDeviceInfo();
        ShareAction shareAction = new ShareAction(activity);
        shareAction.setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE);
        if (deviceInfo != null && deviceInfo.weiboEnabled) {
            shareAction.addButton(AppConfigStore.getInstance().getResString(R.string.sina_weibo),
                    AppConfigStore.getInstance().getResString(R.string.sina_weibo), "umeng_socialize_sina", "umeng_socialize_sina");
        }
        shareAction.setShareboardclickCallback((snsPlatform, share_media) -> shareImageToPlatform(bitmap, umShareListener, snsPlatform, share_media)).open();
    }

    /**
     * Always replaces the stored callback, even when it returns false. The return value is true
     * only when both share and activity are non-null.
     */
    public boolean setCallback(Share share, ResultCallback<String> callback) {
        this.callback = callback;
        if (share == null || activity == null) {
            return false;
        } else {
            return true;
        }

    }

    /**
     * Opens the popup at the bottom of the activity's decor view. The chosen item type is passed
     * with the captured share, URL, image and listener to onPlatformSelected.
     */
    public void showBoard(Share share, String url, UMImage image, final UMShareListener umShareListener) {

        if (activity == null || share == null) {
            return;
        }

        SharePopupBoard sharePopupBoard = new SharePopupBoard(activity,
                true, items, (type) -> onPlatformSelected(share, url, image, umShareListener, type));
        sharePopupBoard.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

}
