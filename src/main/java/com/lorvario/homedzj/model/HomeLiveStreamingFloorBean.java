/*
 * Mutable pair of a floor descriptor and the list of live streams it shows, both null until set.
 */
package com.lorvario.homedzj.model;

import com.common.base.model.MainFloorData;
import java.util.List;

/**
 * The live-stream floor: the floor and the streams it shows.
 */
public class HomeLiveStreamingFloorBean {
    private MainFloorData mainFloor;
    /**
     * The getter returns this same list reference, so changes made through it show up here.
     */
    private List<HomeLiveStreamingBean> homeLiveStreamingBean;

    public MainFloorData getMainFloor() {
        return mainFloor;
    }

    public List<HomeLiveStreamingBean> getHomeLiveStreamingBean() {
        return homeLiveStreamingBean;
    }

    public void setMainFloor(MainFloorData mainFloor) {
        this.mainFloor = mainFloor;
    }

    public void setHomeLiveStreamingBean(List<HomeLiveStreamingBean> homeLiveStreamingBean) {
        this.homeLiveStreamingBean = homeLiveStreamingBean;
    }
}
