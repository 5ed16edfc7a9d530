/*
 * Pairs a floor spacing config with a LinkedList of immersive short videos, exposed through plain
 * getters and setters that store and return the references as given.
 */
package com.lorvario.homedzj.model;

import com.common.base.model.HomeImmersiveShortVideo;

import java.util.LinkedList;

public class HomeHeadlinesBean {

    private HomeFloorMarginConfig blankInstanceReqDto;
    /**
     * Declared as LinkedList, so the setter only accepts that concrete list type.
     */
    private LinkedList<HomeImmersiveShortVideo> shortVideo;

    public HomeFloorMarginConfig getBlankInstanceReqDto() {
        return blankInstanceReqDto;
    }

    public LinkedList<HomeImmersiveShortVideo> getShortVideo() {
        return shortVideo;
    }

    public void setBlankInstanceReqDto(HomeFloorMarginConfig blankInstanceReqDto) {
        this.blankInstanceReqDto = blankInstanceReqDto;
    }

    public void setShortVideo(LinkedList<HomeImmersiveShortVideo> shortVideo) {
        this.shortVideo = shortVideo;
    }
}
