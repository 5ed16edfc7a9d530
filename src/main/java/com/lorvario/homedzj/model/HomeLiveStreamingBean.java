/*
 * Mutable holder for one live stream. HomeLiveStreamingAdapter reads the code, title, cover,
 * status and start time to fill and route each card. All strings are null until set, and
 * userSubscribed starts false.
 */
package com.lorvario.homedzj.model;

/**
 * A live stream on the home page, and whether the user subscribed to it.
 */
public class HomeLiveStreamingBean {
    /**
     * HomeLiveStreamingAdapter passes this code to the router's openRoom when the card is tapped.
     */
    private String code;
    private String title;
    private String coverImgUrl;
    /**
     * Passed unchanged to the card's LiveView.setLiveStatus.
     */
    private String liveStatus;
    /**
     * Shown as is in the card's time label, so any formatting must happen before it is stored.
     */
    private String startTime;
    private boolean userSubscribed;

    public String getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }

    public String getCoverImgUrl() {
        return coverImgUrl;
    }

    public String getLiveStatus() {
        return liveStatus;
    }

    public String getStartTime() {
        return startTime;
    }

    public boolean isUserSubscribed() {
        return userSubscribed;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCoverImgUrl(String coverImgUrl) {
        this.coverImgUrl = coverImgUrl;
    }

    public void setLiveStatus(String liveStatus) {
        this.liveStatus = liveStatus;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setUserSubscribed(boolean userSubscribed) {
        this.userSubscribed = userSubscribed;
    }
}
