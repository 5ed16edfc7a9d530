/*
 * Two constructors fill different icon fields. The int form leaves iconUrl null, and the String
 * form leaves imageUrl at 0.
 */
package com.galdalix.expert.peoplecenter.personalCenter.view.adapter.ok.bean;

/**
 * 个人中心栏目项：本地栏目用图标资源 imageUrl，服务端下发的工具用图片地址 iconUrl。
 */
public class OkItemBean {
    public int imageUrl;
    public String iconUrl;
    public String url;
    public boolean needLogin;
    public String name;

    public OkItemBean(int imageUrl, String url, boolean needLogin, String name) {
        this.imageUrl = imageUrl;
        this.url = url;
        this.needLogin = needLogin;
        this.name = name;
    }

    /**
     * needLogin as the server sends it, "true" or "false".
     */
    public OkItemBean(String iconUrl, String url, String needLogin, String name) {
        this.iconUrl = iconUrl;
        this.url = url;
        // parseBoolean returns true only for "true", ignoring case. null, "1" or "yes" all give
        // false.
        this.needLogin = Boolean.parseBoolean(needLogin);
        this.name = name;
    }
}
