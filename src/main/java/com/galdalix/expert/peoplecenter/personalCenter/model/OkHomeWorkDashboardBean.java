/*
 * Holds two dashboard counts, fans and published content, stored as strings.
 */
package com.galdalix.expert.peoplecenter.personalCenter.model;

public class OkHomeWorkDashboardBean {
    public String fansNum;
    public String contentPublishNum;
}
