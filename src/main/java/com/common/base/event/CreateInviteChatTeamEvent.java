/*
 * Carries a dzjUserId, a groupId and the isCreateFirst and isJoinFirst flags, all set in that
 * order by its only constructor.
 */
package com.common.base.event;

public class CreateInviteChatTeamEvent {
    public String dzjUserId;
    public String groupId;
    public boolean isCreateFirst;
    public boolean isJoinFirst;

    public CreateInviteChatTeamEvent(String dzjUserId, String groupId, boolean isCreateFirst, boolean isJoinFirst) {
        this.dzjUserId = dzjUserId;
        this.groupId = groupId;
        this.isCreateFirst = isCreateFirst;
        this.isJoinFirst = isJoinFirst;
    }
}
