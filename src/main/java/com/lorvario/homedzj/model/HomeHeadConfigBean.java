/*
 * Holds the header background colour, image URL, button colour and floor spacing.
 */
package com.lorvario.homedzj.model;

//首页头部背景配置
public class HomeHeadConfigBean {

    public String backgroundColor;
    public String backgroundImageUrl;
    public String buttonColor;

    public HomeFloorMarginConfig blankInstanceReqDto;
}
