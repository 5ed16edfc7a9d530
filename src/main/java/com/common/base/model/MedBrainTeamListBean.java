/*
 * Describes one team, with member lists and a nested leader record; every field is public and
 * unchecked.
 */
package com.common.base.model;

import java.util.List;

public class MedBrainTeamListBean {
    public List<String> members;
    public TeamLeader teamLeader;
    /**
     * Primitive int, so an unset team id reads 0 rather than null, while leaderId is a String that
     * may be null.
     */
    public int teamId;
    /**
     * Kept apart from members; this class keeps no link between the two lists.
     */
    public List<String> memberIds;
    public String leaderId;
    public String leaderName;
    public String medicalSubject;
    public String companyId;
    public String companyDescription;
    public String coverImg;

    public static class TeamLeader {
        public String name; //队长名
        public String department;
        public String jobTitle;// 职称
        public String doctorLevel;//用户等级
        public String doctorLevelCN;//用户等级(中文)
        public String hospitalName;//医院名
        public List<String> tags;
        public String profileImage;//头像地址
        public String userId;
        public String brief;
    }
}
