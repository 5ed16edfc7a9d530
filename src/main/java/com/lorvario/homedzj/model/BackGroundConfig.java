package com.lorvario.homedzj.model;

/**
 * A floor's background: an image, else a colour.
 */
public class BackGroundConfig {
    public String backGroundImage;
    public String backGroundColor;
}
