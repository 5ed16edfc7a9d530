/*
 * Outer Serializable class with no state of its own. Its nested AlbumVideosBean describes one
 * video by cover url, duration, name, creation time and fuzzy watch count, each exposed through a
 * getter.
 */
package com.common.base.model.medicalScience;

import java.io.Serializable;

public class LvsAlbumModel implements Serializable {
    public static class AlbumVideosBean implements Serializable {
        public String coverImgUrl;
        public long duration;
        public String videoName;
        public String createdTime;
        public String fuzzyWatchTimes;

        public String getCoverImgUrl() {
            return coverImgUrl;
        }

        public long getDuration() {
            return duration;
        }

        public String getVideoName() {
            return videoName;
        }

        public String getCreatedTime() {
            return createdTime;
        }

        public String getFuzzyWatchTimes() {
            return fuzzyWatchTimes;
        }
    }
}
