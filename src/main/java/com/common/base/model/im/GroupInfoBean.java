package com.common.base.model.im;

/**
 * Desc: 群
 */
public class GroupInfoBean {
    public String groupId;
    public String groupName;//群组名称
    public String groupAvatar;//群头像
    public String groupLastActiveTime;//最后一条消息时间
    /**
     * The preview is one string, not a structured object, even though it bundles several values.
     */
    public String latestGroupConversationInfo;//会话预览信息，包含：会话 ID、群内消息 ID、会话名称、未读数、预览内容等
    public String dzjTargetId;// 企业

    /**
     * Times are kept as received strings, not parsed dates.
     */
    public String createdTime;//创建时间
    public String updatedTime;//最后一次根新时间

    public String groupType;
}
