/*
 * Carries the detail of a science-education video and turns it into the MedicalTeachVideo used
 * elsewhere. All fields are public and set from outside. getMedicalTeachVideo reads a subset of
 * them and builds a new MedicalTeachVideo, with a nested OwnerDetailBean, on each call, so later
 * edits to this bean do not reach a video already built. Fields it does not read, such as
 * playAuth, aliVideoId, viewCount and the create and modify account fields, stay only on this
 * bean.
 */
package com.common.base.model.medicalScience;

import com.common.base.model.OwnerDetailBean;
import com.common.base.model.peopleCenter.MedicalTeachVideo;

/**
 * @description 科教视频详情
 */
public class ContentVideoDetailBean {

    /**
     * 资源编码
     */
    public String assetId;

    /**
     * ali vod视频id
     */
    public String aliVideoId;

    /**
     * 发布者帐号编码
     */
    public String createAccountCode;
    /**
     * 发布者姓名
     */
    public String createAccountName;
    /**
     * 发布时间
     */
    public String createTime;

    /**
     * 时长
     */
    public long duration;

    /**
     * 修改者帐号
     */
    public String modifyAccountCode;
    /**
     * 修改者帐号名称
     */
    public String modifyAccountName;
    /**
     * 修改时间
     */
    public String modifyTime;
    /**
     * 逻辑删除标记
     */
    public String deleted;

    /**
     * 文件code
     */
    public String file;

    /**
     * 文件名
     */
    public String name;

    /**
     * 文件地址
     */
    public String url;

    /**
     * 视频编码
     */
    public String code;

    /**
     * 关键字
     */
    public String keyword;

    /**
     * 简介
     */
    public String introduction;

    /**
     * 图片
     */
    public String img;
    /**
     * categoryTag规则tag
     */
    public String categoryTag;

    /**
     * 布局tag
     */
    public String layoutTag;
    /**
     * 内容版本编码
     */
    public String contentVersionCode;

    /**
     * 内容编码
     */
    public String contentCode;

    /**
     * 内容说明
     */
    public String description;

    /**
     * 阅读量
     */
    public String pageViews;

    /**
     * 副标题
     */
    public String subtitle;

    /**
     * 占位图
     */
    public String titlePage;

    /**
     * 标题
     */
    public String title;
    /**
     * 内容信息 json
     */
    public String contentResVo;
    /**
     * 状态
     */
    public String status;

    /**
     * 用户是否需要登录
     */
    public boolean needLogin;

    /**
     * Kept as text and copied unchanged into the built video's fuzzyWatchTimes.
     */
    public String fuzzyWatchTimes;
    /**
     * author, avatar and accountCode, not createAccountName or createAccountCode, are what
     * getMedicalTeachVideo puts into the owner detail.
     */
    public String author;
    public String avatar;
    public String accountCode;
    public String level;
    public String playAuth;
    public String viewCount;
    public String expertName;
    public String profilePhoto;

    /**
     * Maps this bean field by field; null values pass through as null, and duration keeps its
     * numeric value.
     */
    public MedicalTeachVideo getMedicalTeachVideo() {

        final MedicalTeachVideo medicalTeachVideo = new MedicalTeachVideo();

        // The video code comes from contentCode, not from code.
        medicalTeachVideo.videoCode = contentCode;
        medicalTeachVideo.name = name;
        medicalTeachVideo.img = img;
        medicalTeachVideo.fuzzyWatchTimes = fuzzyWatchTimes;
        // The names swap here: introduction becomes description, and description becomes
        // descriptionHtml.
        medicalTeachVideo.description = introduction;
        medicalTeachVideo.descriptionHtml = description;
        medicalTeachVideo.url = url;
        // Preview time is always set to the string "0", whatever this bean holds.
        medicalTeachVideo.previewTime = "0";
        medicalTeachVideo.status = status;
        medicalTeachVideo.needLogin = needLogin;
        medicalTeachVideo.duration = duration;

        // 发布人信息
        final OwnerDetailBean ownerDetailBean = new OwnerDetailBean();
        ownerDetailBean.setAccountCode(accountCode);
        ownerDetailBean.setAccountName(author);
        ownerDetailBean.setAvatar(avatar);
        medicalTeachVideo.ownerDetail = ownerDetailBean;

        return medicalTeachVideo;
    }
}
