/*
 * Holds one tab's column code, display title, daily-recommend flag and size as nullable wrapper
 * types.
 */
package com.galdalix.expert.peoplecenter.personalCenter.model;

public class HomeMineInformationTabBean {
    public String columnCode;
    /**
     * 标签展示名称
     */
    public String title;
    /**
     * 是否每日推荐
     */
    public Boolean isTodayRecommend;
    public Integer size;
}
