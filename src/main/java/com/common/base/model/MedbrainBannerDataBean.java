/*
 * Holds one banner record: code, name, order, placement code, image, an enabled flag, and native
 * and H5 link targets.
 */
package com.common.base.model;

public class MedbrainBannerDataBean {

    /**
     * bannerCode唯一编号
     */
    public String code;

    /**
     * bannerName活动名称
     */
    public String bannerName;

    /**
     * 顺序
     */
    public String sequence;

    /**
     * 投放位置字典code
     */
    public String location;

    /**
     * 图片
     */
    public String image;

    /**
     * 启用状态
     */
    public boolean enable;

    /**
     * nativeUrl
     */
    public String nativeUrl;

    /**
     * h5Url
     */
    public String h5Url;
}
