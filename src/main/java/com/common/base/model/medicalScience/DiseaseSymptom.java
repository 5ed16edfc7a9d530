package com.common.base.model.medicalScience;

/**
 * @description 症状
 */

public class DiseaseSymptom {
    //疾病症状
    /**
     * 编号
     */
    public String code;
    /**
     * 名称
     */
    public String symptomName;
}
