package com.galdalix.expert.peoplecenter.personalCenter.model;

/**
 * An activity row of the personal centre (HomeMineActivitiesAdapter). type 1 is a meeting, whose
 * code opens it; other types open link. The boxed Integer stays null when a value is absent.
 */
public class OkActivityItemBean {
    public String cover;
    public String label;
    public String name;
    public Integer viewNum;
    public Integer participantNum;
    public int showRegistrationButton;
    public boolean participantStatus;
    public Integer type;
    public String activityType;
    public String link;
    public String code;
}
