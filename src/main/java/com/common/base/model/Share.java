/*
 * Describes content to share: resource id, title, description, id, share type, remote image URL,
 * extra parameters and a local drawable resource id. The constructors differ only in which of
 * these they take, and all but the last set the local image to the same default drawable.
 * getContent falls back to a text resource when no description is set. ShareType lists the string
 * values used for shareType.
 */
package com.common.base.model;

import com.common.base.R;
import com.common.base.init.AppConfigStore;

import java.io.Serializable;
import java.util.HashMap;

public class Share implements Serializable {
    private String resourceId;//资源ID
    private String title; //分享标题
    private String content;//分享内容描述
    private String id;
    private String shareType;//分享类型
    private String imageUrl;
    private HashMap<String, String> extendsParams;

    /**
     * Read once when the class initializes, through the AppConfigStore singleton, so that store
     * must be able to resolve strings before Share is first used. Being static, it is not part of
     * the serialized object.
     */
    private static final String DEFAULT_CONTENT = AppConfigStore.getInstance().getResString(R.string.lorvario_slogan);
    //local res image
    private int localImage;

    public Share(String resourceId, String title, String content, String id, String shareType) {
        this.resourceId = resourceId;
        this.title = title;
        this.content = content;
        this.id = id;
        this.shareType = shareType;
        this.localImage = R.drawable.common_share_image_dzj;
    }

    public Share(String resourceId, String title, String content, String id, String shareType, String imageUrl) {
        this.resourceId = resourceId;
        this.title = title;
        this.content = content;
        this.id = id;
        this.shareType = shareType;
        this.imageUrl = imageUrl;
        this.localImage = R.drawable.common_share_image_dzj;
    }

    /**
     * Stores the given map reference, so later changes by the caller show through
     * getExtendsParams. This constructor is the only way to set it, as there is no setter.
     */
    public Share(String resourceId, String title, String content, String id, String shareType, String imageUrl, HashMap<String, String> extendsParams) {
        this.resourceId = resourceId;
        this.title = title;
        this.content = content;
        this.id = id;
        this.shareType = shareType;
        this.imageUrl = imageUrl;
        this.localImage = R.drawable.common_share_image_dzj;
        this.extendsParams = extendsParams;
    }

    /**
     * Leaves resourceId and imageUrl null.
     */
    public Share(String title, String content, String id, String shareType) {
        this.title = title;
        this.content = content;
        this.id = id;
        this.shareType = shareType;
        this.localImage = R.drawable.common_share_image_dzj;
    }

    /**
     * The only constructor that lets the caller choose localImage; imageUrl stays null.
     */
    public Share(String resourceId, String title, String content, String id, String shareType, int localImage) {
        this.resourceId = resourceId;
        this.title = title;
        this.content = content;
        this.id = id;
        this.shareType = shareType;
        this.localImage = localImage;
    }


    /**
     * Treats null and empty alike: content null or "" yields DEFAULT_CONTENT, while " " is
     * returned as is because it is not empty. The field itself is left unchanged.
     */
    public String getContent() {
        if (this.content == null || this.content.isEmpty())
            return DEFAULT_CONTENT;
        return content;
    }

    public HashMap<String, String> getExtendsParams() {
        return extendsParams;
    }

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getLocalImage() {
        return localImage;
    }

    public String getResourceId() {
        return resourceId;
    }

    public String getShareType() {
        return shareType;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }


    public void setId(String id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLocalImage(int localImage) {
        this.localImage = localImage;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }


    public void setShareType(String shareType) {
        this.shareType = shareType;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    /**
     * Constant names and values do not always match: LIVE holds "LIVE_VIDEO" and VIDEO_DETAIL
     * holds "VIDEO", so compare shareType with these constants rather than with their names.
     */
    public interface ShareType {
        String NEWS = "NEWS";
        String LIVE = "LIVE_VIDEO";
        String CONTENT_VIDEO = "CONTENT_VIDEO";
        String ARTICLE = "ARTICLE";
        String VIDEO_DETAIL = "VIDEO";
        String CASE_DISCUSSION = "CASE_DISCUSSION";
        String BRANCH_CENTER = "BRANCH_CENTER";
        String TOPIC = "TOPIC";
        String SYS_NOTICE = "SYS_NOTICE";
        String ACTIVITY = "ACTIVITY";
        String CASE = "CASE";
        String IMAGE = "IMAGE";
        String POPULAR_SCIENCE = "POPULAR_SCIENCE";
        String INTERNET_HOSPITAL = "INTERNET_HOSPITAL";
        String DOCTOR_DETAIL = "DOCTOR_DETAIL";
        String DEFAULT = "DEFAULT";
    }
}
