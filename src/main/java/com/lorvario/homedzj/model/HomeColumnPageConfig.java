package com.lorvario.homedzj.model;

/**
 * One resource shown in a home column (case, academic item, news or popular science): what it is,
 * how it looks, and the column it belongs to.
 */
public class HomeColumnPageConfig {
    public String resourceId;
    public String resourceType;
    public String title;
    public String icon;
    public String cover;
    public String diagnosisAdvice;
    public String createTime;
    public String columnCode;
    public String columnName;
}
