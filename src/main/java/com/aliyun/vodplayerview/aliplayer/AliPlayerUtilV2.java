/*
 * Builds Aliyun player sources from optional strings and hands them to an AliyunVodPlayerView.
 * setAliyunSource fills a VidAuth with title, video id and play auth and passes it to setAuthInfo;
 * setLocalSource fills a UrlSource with title, cover and URI and passes it to setLocalSource. Null
 * or empty strings are skipped, leaving that field unset.
 */
package com.aliyun.vodplayerview.aliplayer;

import android.text.TextUtils;

import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidAuth;
import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;

class AliPlayerUtilV2 {
    public static void setAliyunSource(final AliyunVodPlayerView vodPlayerView, final String title, final String videoId, final String playAuth) {
        VidAuth vidAuth = new VidAuth();
        if (!TextUtils.isEmpty(title)) {
            vidAuth.setTitle(title);
        }
        if (!TextUtils.isEmpty(videoId)) {
            vidAuth.setVid(videoId);
        }
        if (!TextUtils.isEmpty(playAuth)) {
            vidAuth.setPlayAuth(playAuth);
        }
        // 设置清晰度
        vidAuth.setQuality("OD", false);
        // Quality is fixed to "OD" just above, whatever the caller passes.
        vodPlayerView.setAuthInfo(vidAuth);
    }

    public static void setLocalSource(final AliyunVodPlayerView vodPlayerView, final String title, final String cover, final String localSource) {
        // 设置播放本地源
        UrlSource urlSource = new UrlSource();
        if (!TextUtils.isEmpty(title)) {
            urlSource.setTitle(title);
        }
        if (!TextUtils.isEmpty(cover)) {
            urlSource.setCoverPath(cover);
        }
        if (!TextUtils.isEmpty(localSource)) {
            urlSource.setUri(localSource);
        }
        vodPlayerView.setLocalSource(urlSource);
    }
}
