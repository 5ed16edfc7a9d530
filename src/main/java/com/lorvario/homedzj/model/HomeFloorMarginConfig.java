package com.lorvario.homedzj.model;

//首页通用的Margin
public class HomeFloorMarginConfig {
    //楼层左间隔
    public int blankLeftMargin = 12;
    //楼层右间隔
    public int blankRightMargin = 12;
    //楼层上间隔
    public int blankTopMargin = 0;
    //楼层下间隔
    public int blankBottomMargin = 0;

}
