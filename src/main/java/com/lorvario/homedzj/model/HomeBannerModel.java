package com.lorvario.homedzj.model;

/**
 * A banner picture and where it leads.
 */
public class HomeBannerModel {
    public String imgUrl;
    public String nativeJumpLink;
    public String h5JumpLink;
}
