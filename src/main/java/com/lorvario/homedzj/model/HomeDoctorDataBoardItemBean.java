package com.lorvario.homedzj.model;

/**
 * A tile of the doctor's data board: icon, title and count.
 */
public class HomeDoctorDataBoardItemBean {
    public int iconResId;
    public String title;
    public String content;

    public HomeDoctorDataBoardItemBean(int iconResId, String title, String content) {
        this.iconResId = iconResId;
        this.title = title;
        this.content = content;
    }
}
