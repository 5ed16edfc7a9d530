/*
 * Carries a floor's spacing settings together with the list of banners that floor shows.
 */
package com.lorvario.homedzj.model;

import java.util.List;

public class HomeBannerConfigModel {
    //楼层间距
    public HomeFloorMarginConfig blankInstanceReqDto;
    //banner列表
    public List<HomeBannerModel> bannerFloorList;
}
