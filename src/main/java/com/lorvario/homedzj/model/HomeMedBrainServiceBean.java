package com.lorvario.homedzj.model;

import java.util.List;

/**
 * The medical-brain service floor: its title, where "more" leads, and its pictures.
 */
public class HomeMedBrainServiceBean {
    public String title;
    public String nativeJumpLink;
    public String h5JumpLink;
    public String backgroundImageUrl;
    public HomeFloorMarginConfig blankInstanceReqDto;

    /**
     * A picture of the floor and where it leads.
     */
    public static class ImgBean {
        public String imgUrl;
        public String nativeJumpLink;
        public String h5JumpLink;
    }
}
