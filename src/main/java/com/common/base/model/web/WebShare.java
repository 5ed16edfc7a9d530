/*
 * Share details, such as the link, image, title, summary and bound resource, held in public
 * fields; WebMenuBtns.parseWebShare fills one from menu params.
 */
package com.common.base.model.web;

import java.util.HashMap;

public class WebShare {

    /**
     * 链接地址
     */
    public String url;
    /**
     * 图片地址
     */
    public String iconUrl;
    /**
     * 分享名称
     */
    public String title;
    /**
     * 分享内容
     */
    public String summary;
    /**
     * 分享绑定资源Id(比如专家id)
     */
    public String resourceId;
    /**
     * 分享绑定资源类型(比如专家类型)
     */
    public String resourceType;
    /**
     * 小程序参数
     */
    public String groupShareData;
    /**
     * 分享类型
     */
    public String contentType;


    public HashMap<String, String> extendsParams;
}
