package com.lorvario.homedzj.model;

/**
 * A news or popular-science item in the feed.
 */
public class HomeFeedNewsModel {
    public String code;
    public String title;
    public String img;
    public String source;
    public boolean isCollected;
    public boolean isFavored;
}
