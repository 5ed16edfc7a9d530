/*
 * Public-field holder for a platform service block: an int type, a title and a list of image
 * entries with jump, native and H5 URLs.
 */
package com.lorvario.homedzj.model;

import java.util.List;

public class HomePlatformServiceBean {

    public int platformServiceType;
    public String platformServiceTitle;
    public List<ImgBean> imgUrlList;

    public static class ImgBean {

        public String jumpUrl;
        public String nativeUrl;
        public String h5Url;
        /**
         * Starts with a fixed default path that stays until something assigns this field.
         */
        public String openPageImgUrl = "2021/07/19/60f4e8ace4b012fd526e4f88.png";

    }
}
