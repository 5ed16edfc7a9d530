package com.common.base.model.mine;

import java.io.Serializable;

public class HomeMineDoctorAggregationBean implements Serializable {
}
