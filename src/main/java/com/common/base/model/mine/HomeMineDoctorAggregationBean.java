/*
 * Serializable set of doctor statistics such as articles, fans, favors and views. Each count is
 * carried as a string rather than a number.
 */
package com.common.base.model.mine;

import java.io.Serializable;

public class HomeMineDoctorAggregationBean implements Serializable {
    public String articleCount;
    public String caseScienceCount;
    public String fansNum;
    public String favorNum;
    public String popularScienceCount;
    public String serviceResidentCount;
    public String videoCount;
    public String viewNum;
}
