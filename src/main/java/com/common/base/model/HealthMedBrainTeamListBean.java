/*
 * Plain holder for one team list entry; every field is a public String that may be null.
 */
package com.common.base.model;

/**
 * 智能团队列表
 */
public class HealthMedBrainTeamListBean {
    public String id;
    public String companyId;
    public String nativeUrl;
    public String h5Url;
    public String leaderName;
    public String medicalSubject;
    public String healthThroughImg;
    public String healthPortraitBannerImg;
}
