/*
 * Mutable holder for a blank line's height, colour string and margins, accessed only through its
 * getters and setters.
 */
package com.lorvario.homedzj.model;

/**
 * A blank or dividing-line floor: its height in dp, colour and margins.
 */
public class HomeFloorHelpLineConfig {
    /**
     * A primitive int, so an unset height reads as 0.
     */
    private int blankHigh;
    private String backgroundColorValue;
    /**
     * Null until set, and the getter returns it as is.
     */
    private HomeFloorMarginConfig blankInstanceReqDto;

    public int getBlankHigh() {
        return blankHigh;
    }

    public String getBackgroundColorValue() {
        return backgroundColorValue;
    }

    public HomeFloorMarginConfig getBlankInstanceReqDto() {
        return blankInstanceReqDto;
    }

    public void setBlankHigh(int blankHigh) {
        this.blankHigh = blankHigh;
    }

    public void setBackgroundColorValue(String backgroundColorValue) {
        this.backgroundColorValue = backgroundColorValue;
    }

    public void setBlankInstanceReqDto(HomeFloorMarginConfig blankInstanceReqDto) {
        this.blankInstanceReqDto = blankInstanceReqDto;
    }
}
