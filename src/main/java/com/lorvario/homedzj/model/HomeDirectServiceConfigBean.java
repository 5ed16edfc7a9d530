package com.lorvario.homedzj.model;

import java.util.List;

/**
 * The direct-service floor: its title, entries and margins.
 */
public class HomeDirectServiceConfigBean {
    public String title;
    public List<HomeImgAndTextNavImgUrlList> directServiceInfoList;
    public HomeFloorMarginConfig blankInstanceReqDto;
}
