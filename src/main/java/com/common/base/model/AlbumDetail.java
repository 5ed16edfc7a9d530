/*
 * Serializable album record with a cover, name, description and a list of videos, each with a
 * code, image, name, duration and owner detail. Getters return the fields as stored, so a list
 * that was never set comes back null.
 */
package com.common.base.model;

import java.io.Serializable;
import java.util.List;

public class AlbumDetail implements Serializable {
    public String coverImgUrl;
    public String albumName;
    public String description;
    public List<AlbumDetail.AlbumVideosBean> albumVideos;

    public String getCoverImgUrl() {
        return coverImgUrl;
    }

    public String getAlbumName() {
        return albumName;
    }

    public String getDescription() {
        return description;
    }

    public List<AlbumDetail.AlbumVideosBean> getAlbumVideos() {
        return albumVideos;
    }

    public static class AlbumVideosBean implements Serializable {
        public String videoCode;
        public String img;
        public String name;
        public long duration;
        /**
         * Has no getter, unlike the other video fields; it is read through the public field.
         */
        public OwnerDetailBean ownerDetail;

        public String getVideoCode() {
            return videoCode;
        }

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }

        public long getDuration() {
            return duration;
        }
    }
}
