package com.lorvario.homedzj.model;

/**
 * A live, recorded or short video in the feed.
 */
public class HomeFeedLiveModel {
    public String code;
    public String title;
    public String img;
    public String author;
    /** Length in seconds. */
    public long duration;
    public String startTime;
    public String endTime;
    public String status;
    public boolean isCollected;
    public boolean isFavored;
}
