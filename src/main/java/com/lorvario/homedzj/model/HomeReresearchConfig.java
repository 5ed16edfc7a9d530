/*
 * Holds only a floor spacing config, reached through a plain getter and setter.
 */
package com.lorvario.homedzj.model;

public class HomeReresearchConfig {
    private HomeFloorMarginConfig blankInstanceReqDto;

    public HomeFloorMarginConfig getBlankInstanceReqDto() {
        return blankInstanceReqDto;
    }

    public void setBlankInstanceReqDto(HomeFloorMarginConfig blankInstanceReqDto) {
        this.blankInstanceReqDto = blankInstanceReqDto;
    }
}
