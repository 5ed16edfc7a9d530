/*
 * Holds a parent disease type and a child disease, plus a local selection flag.
 */
package com.common.base.model.medicalScience;

/**
 * 中医疾病和症状 父子
 */
public class TcmDiseaseBean {
    public Disease diseaseType;
    public Disease disease;

    /**
     * 病种本地内部属性
     **/
    public boolean isSelect;
}
