/*
 * Represents one entry in a message list, mixing public fields set directly with private
 * conversation fields reached through getters and setters. Apart from plain storage, only
 * getImageUri computes anything: it turns profileImage into an image Uri and falls back to a fixed
 * default avatar when no image is set. The private fields hold a conversation's group id, name,
 * image, type, user ids, gender, target type and accessible flag, plus a ConversationDTO.
 */
package com.common.base.model.message;

import android.net.Uri;

import com.common.base.model.im.ConversationDTO;
import com.common.base.model.im.ImUserInfo;
import com.common.base.util.UrlUtils;
import com.common.base.util.upload.UploadPathUtil;

public class AllMessage {
    /**
     * 分组id
     */
    public long id;
    /**
     * DOCTOR,STAFF,USER
     * 名字
     **/
    public String name;
    public String type;
    public ImUserInfo imUser;
    /**
     * Private and reachable only through getConversationInfo and setConversationInfo; the setter
     * stores the given object itself.
     */
    private ConversationDTO conversationInfo;
    /**
     * 头像
     **/
    public String profileImage;
    /**
     * 未读数
     **/
    public int unReadCount;
    /**
     * 是否选中
     **/
    public boolean isChecked = false;
    public String hint;
    public boolean homeDoctor;
    public boolean topFlag;
    //会话群ID
    private String chatGroupId;
    //免打扰标识
    private boolean accessible;
    private String conversationName;
    private String conversationProfileImage;
    private String conversationType;
    private String dzjUserId;
    private String gender;
    private String imUserId;
    //注意targetType 后台返回的是字符串
    private String targetType;

    public String getChatGroupId() {
        return chatGroupId;
    }

    public ConversationDTO getConversationInfo() {
        return conversationInfo;
    }

    public String getConversationName() {
        return conversationName;
    }

    public String getConversationProfileImage() {
        return conversationProfileImage;
    }

    public String getConversationType() {
        return conversationType;
    }

    public String getDzjUserId() {
        return dzjUserId;
    }

    public String getGender() {
        return gender;
    }

    public String getImUserId() {
        return imUserId;
    }

    /**
     * A null profileImage yields the default avatar Uri. Any other value, an empty string
     * included, goes through UploadPathUtil.getImageUrl and then UrlUtils.formatUrl before
     * Uri.parse, so the result depends on those helpers.
     */
    public Uri getImageUri() {
        if (profileImage == null) {
            return Uri.parse("https://static.example/app/default_avatar/default_male.png");
        }
        return Uri.parse(UrlUtils.formatUrl(UploadPathUtil.getImageUrl(profileImage)));
    }

    /**
     * Returned as the raw string the server sent; nothing here converts it to a number or an enum.
     */
    public String getTargetType() {
        return targetType;
    }

    /**
     * Backs the do-not-disturb flag noted on the field; it is a primitive, so it reads false until
     * set.
     */
    public boolean isAccessible() {
        return accessible;
    }

    public void setAccessible(boolean accessible) {
        this.accessible = accessible;
    }

    public void setChatGroupId(String chatGroupId) {
        this.chatGroupId = chatGroupId;
    }

    public void setConversationInfo(ConversationDTO conversationInfo) {
        this.conversationInfo = conversationInfo;
    }

    public void setConversationName(String conversationName) {
        this.conversationName = conversationName;
    }

    public void setConversationProfileImage(String conversationProfileImage) {
        this.conversationProfileImage = conversationProfileImage;
    }

    public void setConversationType(String conversationType) {
        this.conversationType = conversationType;
    }

    public void setDzjUserId(String dzjUserId) {
        this.dzjUserId = dzjUserId;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setImUserId(String imUserId) {
        this.imUserId = imUserId;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }
}
