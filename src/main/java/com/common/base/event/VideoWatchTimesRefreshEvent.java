/*
 * Bundles a video id with its watch count and vote count, set by the constructor into public
 * mutable fields.
 */
package com.common.base.event;

public class VideoWatchTimesRefreshEvent {
    public String videoId;

    public long times;

    public long voteCount;

    public VideoWatchTimesRefreshEvent(String videoId, long times, long voteCount) {
        this.videoId = videoId;
        this.times = times;
        this.voteCount = voteCount;
    }
}
