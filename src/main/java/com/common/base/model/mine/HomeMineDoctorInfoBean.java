/*
 * Serializable pairing of a doctor detail bean with an aggregation bean.
 */
package com.common.base.model.mine;

import java.io.Serializable;

public class HomeMineDoctorInfoBean implements Serializable {
    public HomePageDoctorDetailBean doctorDetailBean;
    public HomeMineDoctorAggregationBean doctorAggregation;
}
