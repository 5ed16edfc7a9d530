package com.lorvario.homedzj.model;

import java.util.List;

/**
 * An album in the feed: its items, shown at the given width ratio and scale.
 */
public class HomeFeedAlbumModel {
    private String code;
    private String title;
    private float weight;
    private float scale;
    private List<HomeFeedModel> items;

    public String getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }

    public float getWeight() {
        return weight;
    }

    public float getScale() {
        return scale;
    }

    public List<HomeFeedModel> getItems() {
        return items;
    }
}
