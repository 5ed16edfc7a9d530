/*
 * Serializable holder of four counts stored as strings: fans, comments, collects and likes.
 */
package com.common.base.model;

import java.io.Serializable;

public class DoctorDataBoardBean implements Serializable {
    public String fansNum;
    public String commentNum;
    public String collectNum;
    public String likeNum;
}
