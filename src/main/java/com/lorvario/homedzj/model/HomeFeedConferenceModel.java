/*
 * Public-field holder with no behaviour; the strings default to null and both flags to false.
 */
package com.lorvario.homedzj.model;

/**
 * A conference in the feed.
 */
public class HomeFeedConferenceModel {
    public String code;
    public String name;
    public String img;
    public String startTime;
    public String endTime;
    public String status;
    public boolean isCollected;
    public boolean isFavored;
}
