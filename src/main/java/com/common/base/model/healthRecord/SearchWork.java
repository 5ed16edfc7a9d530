package com.common.base.model.healthRecord;

import java.io.Serializable;

public class SearchWork implements Serializable {
    public String companyName;
    public String code;
}
