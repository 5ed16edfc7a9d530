package com.lorvario.homedzj.model;

/**
 * The counts on the doctor's data board.
 */
public class HomeDoctorDataBoardBean {
    public String fansNum;
    public String commentNum;
    public String collectNum;
    public String likeNum;
}
