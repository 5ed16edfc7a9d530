package com.lorvario.homedzj.model;

/**
 * The config of the doctor's data-board floor.
 */
public class HomeDoctorDataBoardConfig {
    public int iconResId;
    public String title;
    public String content;
    public HomeFloorMarginConfig blankInstanceReqDto;

    public HomeFloorMarginConfig getBlankInstanceReqDto() {
        return blankInstanceReqDto;
    }
}
