package com.galdalix.expert.peoplecenter.personalCenter.model;

/**
 * One tile of the doctor card's data board: a caption and its count as text.
 */
public class DoctorShareBoardDataBean {
    public String title;
    public String value;

    public DoctorShareBoardDataBean(String title, String value) {
        this.title = title;
        this.value = value;
    }
}
