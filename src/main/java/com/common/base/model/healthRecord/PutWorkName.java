/*
 * Wraps a company name; the only constructor requires it, and there is no no-arg form.
 */
package com.common.base.model.healthRecord;

/**
 * 健康档案从业修改取值体
 */
public class PutWorkName {

    public String companyName;

    public PutWorkName(String companyName){
        this.companyName = companyName;
    }
}
