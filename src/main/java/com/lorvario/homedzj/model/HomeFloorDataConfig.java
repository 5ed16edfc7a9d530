package com.lorvario.homedzj.model;

/**
 * The config of a floor: margins, header icon and background.
 */
public class HomeFloorDataConfig {
    public HomeFloorMarginConfig blankInstanceReqDto;
    public HeaderIconConfig headerIconReqDto;
    public BackGroundConfig backGroundReqDto;
}
