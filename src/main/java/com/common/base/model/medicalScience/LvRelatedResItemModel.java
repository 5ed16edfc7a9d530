package com.common.base.model.medicalScience;

import java.util.List;

/**
 * 相关内容,5个实体
 */
public class LvRelatedResItemModel {
    // 图文
    public Article ARTICLE;
    // 视频
    public Video VIDEO;
    //直播
    public LiveVideo LIVE_VIDEO;
    //病例
    public Case CASE;
    //新闻通告
    public NewsPopularScience NEWS;
    //科普
    public NewsPopularScience POPULAR_SCIENCE;
    //归档视频
    public Video ARCHIVED_VIDEO;

    //相关资源类型
    public String resourceType;
    //相关资源id
    public String resourceId;
    //相关资源封面
    public String albumItemCover;
    public int index;

    /**
     * Carried in LIVE_VIDEO. watchTimes is the exact count as an int, while fuzzyWatchTimes is a
     * separate display string that need not match it.
     */
    public static class LiveVideo {
        //直播编码
        public String code;
        //直播标题
        public String title;
        //直播图片
        public String img;
        //开始时间
        public String startTime;
        //直播结束时间
        public String endTime;
        //观看次数
        public int watchTimes;
        //创建时间
        public String createdTime;
        //直播状态
        public String status;
        //模糊浏览次数
        public String fuzzyWatchTimes;
    }

    /**
     * Carried in CASE. attachment holds several tags as a list, while tag is a single string.
     */
    public static class Case {
        //病例编码
        public String code;
        //医生名称
        public String author;
        //病历标签
        public List<String> attachment;
        //诊断建议
        public String diagnosisAdvice;
        //病例疾病标签
        public String diagnoseDisease;
        //医院名称
        public String hospitalName;
        //创建时间
        public String createdTime;
        //查看次数
        public int viewCount;
        //模糊查看次数
        public String fuzzyViewCount;
        //图片
        public String img;
        //标签
        public String tag;
    }

    /**
     * Shared by NEWS and POPULAR_SCIENCE, so any field change here applies to both kinds.
     */
    public static class NewsPopularScience {
        //文章编码
        public String code;
        //文章标题
        public String title;
        //文章来源
        public String source;
        //文章图片
        public String img;
        //文章内容
        public String content;
        //创建时间
        public String createdTime;
        //查看次数
        public int viewCount;
        //模糊查看次数
        public String fuzzyViewCount;
    }

    /**
     * Shared by VIDEO and ARCHIVED_VIDEO. duration is a long, unlike the int counters.
     */
    public static class Video {
        //视频编码
        public String code;
        //视频标题
        public String title;
        //视频时长
        public long duration;
        //作者
        public String author;
        //图片
        public String img;
        //创建时间
        public String createdTime;
        //观看次数
        public int watchTimes;
        //模糊播放次数
        public String fuzzyWatchTimes;
    }

    /**
     * Carried in ARTICLE. viewCount is an int that reads 0 when absent, unlike fuzzyViewCount,
     * which stays null.
     */
    public static class Article {
        //文章编码
        public String code;
        //文章标题
        public String title;
        public String subject;
        //文章作者
        public String author;
        //用户账户
        public String userAccount;
        //图文标签 原生，分享 tag:"NATIVE" "SHARE"
        public String tag;
        //医院名称
        public String hospitalName;
        //文章图片
        public String img;
        //文章描述
        public String summary;
        //创建时间
        public String createdTime;
        //浏览次数
        public int viewCount;
        //模糊浏览次数
        public String fuzzyViewCount;
    }
}
