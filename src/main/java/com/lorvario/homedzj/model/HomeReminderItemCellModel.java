package com.lorvario.homedzj.model;

/**
 * One line of the home reminder marquee: its text and the avatar of the person it is about.
 */
public class HomeReminderItemCellModel {
    public String description;
    public String profilePhoto;
    /**
     * May be null; the marquee then shows the default avatar.
     */
    public Integer gender;
}
