/*
 * Holds one chat search result split into three lists: contacts, groups and group-member matches.
 * Each entry carries a code, a display name and an orderTime.
 */
package com.common.base.model.im;

import java.util.List;

public class ImSearchChatBean {
    public List<ImContacts> contacts;
    public List<ImGroups> groups;
    public List<ImGroupMembers> groupMembers;

    /**
     * These are non-static inner classes, so creating one by hand needs an enclosing
     * ImSearchChatBean instance.
     */
    public class ImContacts {
        public String code;//联系人code
        public String name;
        public String profilePhoto;
        public String orderTime;

        /**
         * 聊天场景
         */
        public int chatScene;

        /**
         * im联系人所属人的code
         */
        public String ownerCode;
    }

    public class ImGroups {
        public String code;//群组code
        public String name;
        public int memberNum;
        public List<String> groupMemberAvatars;
        public String orderTime;
    }

    /**
     * Same fields as ImGroups plus members, which is kept as one String rather than a list.
     */
    public class ImGroupMembers {
        public String code;//群组code
        public String name;
        public int memberNum;
        public String members;
        public List<String> groupMemberAvatars;
        public String orderTime;
    }
}
