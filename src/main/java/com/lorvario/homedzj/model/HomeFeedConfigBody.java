package com.lorvario.homedzj.model;

/**
 * The config of a feed floor: its title and margins.
 */
public class HomeFeedConfigBody {
    public String title;
    public HomeFloorMarginConfig blankInstanceReqDto;
}
