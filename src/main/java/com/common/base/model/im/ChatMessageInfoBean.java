/*
 * Serializable flat record of one chat message: ids, content with its contentType, sender details,
 * group id, status, timing strings and a few per-item flags and counters. Six nested Serializable
 * classes describe article, card, case, file, video and voice shapes. No field of the outer class
 * refers to any of them, so each is built and read on its own. Every field is public and no
 * accessors are declared.
 */
package com.common.base.model.im;

import java.io.Serializable;

public class ChatMessageInfoBean implements Serializable {
    public String showTimeData;
    public String updatedTime;
    public String id;
    public String content;
    public String contentType;
    public String fromUserId;
    public String targetType;
    public String status;
    public String nickName;
    public String avatar;
    public String gender;
    public String tags;
    /**
     * Both first-create and first-join flags read false until assigned.
     */
    public boolean isFirstCreate;
    public boolean isFirstJoin;
    public String groupId;
    public int progress;
    public boolean voicePlaying;
    public String leaveMessage;

    public static class Article implements Serializable {
        public String productId;
        public String title;
        public String summary;
    }

    public static class Card implements Serializable {
        public String name;
        public String nativeUrl;
        public String h5Url;
        public String summary;
        public String imgUrl;
    }

    public static class Case implements Serializable {
        public String productId;
        public String diseaseName;
        public String caseSummary;
    }

    public static class File implements Serializable {
        public String name;
        public String url;
        public double size;
    }

    public static class Video implements Serializable {
        public String id;
        public String type;
        public String name;
        public String img;
    }

    public static class Voice implements Serializable {
        public double duration;
        /**
         * Typed as Object, so Java serialization of a Voice succeeds only when the value held here
         * is itself Serializable or null.
         */
        public Object blob;
        public String url;
    }
}
