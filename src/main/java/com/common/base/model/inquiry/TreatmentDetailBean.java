package com.common.base.model.inquiry;

import java.io.Serializable;

public class TreatmentDetailBean implements Serializable {
    public String period;
    public String periodUnit;
    public String name;
}
