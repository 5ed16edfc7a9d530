/*
 * Configures a scrolling image-and-text navigation floor: title, speed, service type, jump links,
 * item images, display type and spacing.
 */
package com.lorvario.homedzj.model;

import java.util.List;

//图文滚动导航
public class HomeImgAndTextNavConfig {
    //title
    public String title;
    //滚动速度
    public int speed;

    //平台服务类型
    public int platformServiceType;

    //H5跳转链接
    public String h5JumpLink;

    //原生跳转链接
    public String nativeJumpLink;

    public List<HomeImgAndTextNavImgUrlList> imgUrlList;

    //展示类型
    public int showType;

    //楼层间距
    public HomeFloorMarginConfig blankInstanceReqDto;

}
