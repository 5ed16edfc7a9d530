/*
 * Serializable description of a live broadcast: title, texts, images, status, timing, comment
 * settings, codes and stream information. Streams come as a list plus a playStreamInfo and a
 * backupPlayStreamInfo. Each of these is a PlayStreamsBean holding FLV and m3u8 url lists.
 * getODFlvStream picks a single url from one such bean.
 */
package com.common.base.model.medicalScience;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

public class Live implements Serializable {
    public List<PlayStreamsBean> playStreamsBeanList;
    public String title;
    public String description;
    public String img;
    public String status;
    public String fuzzyWatchTimes;
    public boolean needLogin;
    public String pauseDescription;
    public String endImg;
    public String vodId;
    public String startTime;
    public String liveVideoType;
    public String externalWatchUrl;
    public Live.PlayStreamsBean playStreamInfo;
    public String commentTabName;
    public boolean showComment;
    public Live.PlayStreamsBean backupPlayStreamInfo;
    public String watchTime;
    public String descriptionHtml;
    public String bigImgUrl;
    public String agoraChannelName;
    public String liveVideoInfoCode;

    /** The address to play a stream by: its first FLV url, else its first m3u8 url; null when it has none. */
    public static String getODFlvStream(PlayStreamsBean stream) {
        if (stream == null) return null;
        // FLV is checked before m3u8, and only the first element of each list is looked at. With
        // flvStreams [null, a], the FLV list is skipped and the first m3u8 url is used. A non-null
        // first FLV element whose url is null returns null without trying m3u8.
        for (List<StreamsBean> list : Arrays.asList(stream.flvStreams, stream.m3u8Streams)) {
            if (list != null && !list.isEmpty() && list.get(0) != null) return list.get(0).url;
        }
        return null;
    }

    public List<PlayStreamsBean> getPlayStreamsBeanList() {
        return playStreamsBeanList;
    }

    public static class PlayStreamsBean implements Serializable {
        public List<StreamsBean> flvStreams;
        public List<Live.StreamsBean> m3u8Streams;
    }

    public static class StreamsBean implements Serializable {
        public String url;
    }
}
