/*
 * Serializable description of a chosen video: title, path, duration and size, all set by its one
 * constructor.
 */
package com.common.base.model.medicalScience;

import java.io.Serializable;

public class SelectedVideoInfo implements Serializable {
    public long duration;
    public long size;
    public String path;
    public String title;

    /**
     * Arguments run title, path, duration, size, unlike the field order. Duration and size are
     * both long, so swapping them still compiles.
     */
    public SelectedVideoInfo(String title, String path, long duration, long size) {
        this.title = title;
        this.path = path;
        this.duration = duration;
        this.size = size;
    }

    public long getSize() {
        return size;
    }

    public String getPath() {
        return path;
    }

    public String getTitle() {
        return title;
    }
}
