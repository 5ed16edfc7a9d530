/*
 * Describes a science-education video as a HomeTypeInterface item that is also Serializable. Its
 * public fields carry the video data, owner and doctor details, keyword tags and playable URLs;
 * ContentVideoDetailBean.getMedicalTeachVideo fills part of them. The nested DoctorDetailBean,
 * DowTagTypeMap and VideoUrl classes implement Serializable too, since Java serialization fails on
 * any non-serializable object it reaches.
 */
package com.common.base.model.peopleCenter;

import com.common.base.model.HomeTypeInterface;
import com.common.base.model.OwnerDetailBean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * Description:科教视频列表
 */
public class MedicalTeachVideo implements HomeTypeInterface, Serializable {
    public String videoType;
    /**
     * 是否需要登录
     */
    public boolean needLogin;

    /* 时长*/
    public long duration;
    public String videoCode;
    public String fuzzyWatchTimes;
    public String img;
    public String name;
    public String description;
    public String descriptionHtml;
    public String url;
    /**
     * Stored as a string; ContentVideoDetailBean sets it to "0".
     */
    public String previewTime;
    public boolean showComment;
    public String commentTabName;

    /**
     * 编码状态   DRAFT("草稿"),AUDITING("待审核"),CHECKED("已预审"),DISTRIBUTED("已分配"),RELEASED("已发布"),ALLOFFSHELFPUBLIC("所有可见(下架)"),RECYCLE("回收站");
     */
    public String status;
    public boolean original;
    public long commentTimes;
    public DowTagTypeMap dowTagTypeMap;
    public OwnerDetailBean ownerDetail;
    public DoctorDetailBean doctorDetail;

    public List<String> labels;
    /**
     * 播放凭证
     */
    public String playAuth;
    public String aliVideoId;

    public String size;
    public String fuzzyVoteCount;
    /**
     * Boxed Long, like watchTimes, so either may be null; unboxing a null value throws a
     * NullPointerException.
     */
    public Long voteCount;
    public List<VideoUrl> videoUrls;
    public String createTime;
    public int descriptionShowLine;
    public String branchCenterId;
    public Long watchTimes;
    public String rejectReason;
    public long haveGetPoint;

    /**
     * Returns the fixed value 18 for every instance, regardless of videoType.
     */
    @Override
    public int getItemType() {
        return 18;
    }


    public static class DoctorDetailBean implements Serializable {
        public String userType;//USER,SOCIAL_WORKER,DOCTOR,SALES,STAFF
        public String gender;//MALE,FEMALE
        public String name;
        public String jobTitle;
        public boolean clinical;//是否临床医生
        public String skill;
        public List<String> skilledDiseases;//擅长疾病
        public String profileImage;
        public String brief;//简介
        public String experience;//从业经历
        public String achievement;//学术成就(论文著作)
        public String honor;
        public String userId;

        public String hospitalName;//所属医院
        public String medicalSubjectName;//所属领域
        public String medicalBranchName;//所属学科
        public String achievementSummary;//概括
        public long level;
        public String classifier;//企业名称
    }

    public static class DowTagTypeMap implements Serializable {
        /**
         * A list of string-to-string maps; this class defines none of their keys.
         */
        public List<HashMap<String,String>> KEYWORDLABEL;
    }

    public static class VideoUrl implements Serializable {
        public String format;
        public String url;
        /**
         * Every VideoUrl field, height and width included, is a string.
         */
        public String definition;
        public String height;
        public String width;
    }
}
